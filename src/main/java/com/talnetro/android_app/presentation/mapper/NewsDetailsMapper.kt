/*
 * Prepares a news article's HTML for display in a web view and packages it with a host, MIME type,
 * encoding and title. The HTML is parsed with Jsoup, gets a viewport meta tag, enlarged small
 * fonts and responsive styles for images and divs. It may highlight the first match of a searched
 * word, and then has a placeholder paragraph removed.
 */
package com.talnetro.android_app.presentation.mapper

import com.talnetro.android_app.VersionSettings
import com.talnetro.android_app.BaseMapper
import com.talnetro.android_app.presentation.model.news.NewsDetails
import com.talnetro.android_app.presentation.model.news.NewsDetailsBundle
import org.jsoup.Jsoup
import org.jsoup.nodes.Attributes
import org.jsoup.nodes.Element
import org.jsoup.parser.Tag

class NewsDetailsMapper: BaseMapper<NewsDetailsBundle, NewsDetails>() {
    override fun convert(source: NewsDetailsBundle): NewsDetails {
        val viewportAttributes = Attributes().apply {
            this.put("name", "viewport")
            this.put("content", "width=device-width, initial-scale=1")
        }
        val document = Jsoup.parse(source.html)
        document.head().appendChild(Element(
            Tag.valueOf("meta"),
            "",
            viewportAttributes
        ))
        (document.getAllElements())
            .filter { it.hasAttr("style") }
            .flatMap { it.attributes() }
            .filter { it.value?.contains("font-size: small;") == true }
            .apply { forEach { it.setValue(it.value.replace("small", "medium")) } }
        document
            .body()
            .select("img")
            .filter {
                // Missing or non-numeric dimensions count as 0, so an image is styled only when it
                // is tagged "{big_img}" or one side exceeds 30; for example width 20 and height 40
                // qualifies.
                val height = it.attr("height").toIntOrNull() ?: 0
                val width = it.attr("width").toIntOrNull() ?: 0
                it.attr("alt") == "{big_img}" || (height > 30) || (width > 30) }
            .forEach { it.attr("style", "${it.attr("style")} display: block; max-width: 100%; height: auto;") }
        document
            .body()
            .select("div")
            .forEach { it.attr("style", "${it.attr("style")} max-width: 100%;") }
        // When the parsed document already has any title element, the title is left empty;
        // otherwise the bundle's title is used.
        val title = document
            .getAllElements()
            .select("title")
            .let { if (it.size > 0) "" else source.title }
        if (source.searchedWord.isNotEmpty()) {
            val mainText = document
                .body()
                .children()
                .filter { it.text().contains(source.searchedWord, ignoreCase = true) }
            mainText.forEach {
                val text = it.html()
                // Splitting with limit 2 cuts the inner HTML at the first case-insensitive match.
                // If the word appears in the text but is broken up by tags in the HTML, there is a
                // single part and nothing is highlighted.
                val splitText = text.split(source.searchedWord, ignoreCase = true, limit = 2)
                // Highlighting is skipped when either side contains "href", so the markup around
                // links is left alone.
                if (splitText.size == 2 && !splitText[0].contains("href") && !splitText[1].contains("href")) {
                    // For the word "rose" in "Red Rose garden", the first part "Red " gives start
                    // 4 and end 8, so "Rose" is wrapped with its original case kept.
                    val startIndex = splitText[0].length
                    val endIndex = startIndex + source.searchedWord.length
                    val substring = text.substring(0, startIndex) +
                            "<span style=\"background-color: rgb(255, 235, 59);\">${text.substring(startIndex, endIndex)}</span>" +
                            text.substring(endIndex)
                    it.html(substring)
                }
            }
        }
        val newHtml = document.html().let {
            // Removes the exact centered placeholder paragraph from the serialized HTML.
            if (it.contains("<p style=\"text-align: center;\">{pack_tbl_insert}</p>", ignoreCase = true)) {
                it.replace("<p style=\"text-align: center;\">{pack_tbl_insert}</p>", "")
            } else it
        }
        return NewsDetails(
            VersionSettings.hostOr("https://app-host.example"),
            newHtml,
            "text/html",
            "UTF-8",
            title
        )
    }

}
