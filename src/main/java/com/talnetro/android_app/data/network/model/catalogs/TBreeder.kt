package com.talnetro.android_app.data.network.model.catalogs

import com.talnetro.android_app.presentation.view.main.filter.FilterSection
import java.io.Serializable

/**
 * A flower breeder: a search filter item and a flower's detail, with the url its name opens.
 */
data class TBreeder(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val url: String?
) : FilterSection.SectionItem, Serializable {
    override fun toSectionItemId(): Int = id

    override fun toSectionItemTitle(): String = name
}
