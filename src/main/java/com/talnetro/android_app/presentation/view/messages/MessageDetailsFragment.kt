/*
 * Displays one message passed through its arguments, together with a language flag, the formatted
 * date, the title and a scrollable body. onAttach captures the host activity as
 * BottomTabsNavigation. The click handlers set up in onActivityCreated then use it to clear the
 * back stack, and one of them also hands the message to the screen left on top.
 */
package com.talnetro.android_app.presentation.view.messages

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.Fragment
import com.talnetro.android_app.R
import com.talnetro.android_app.data.network.ApiUtils
import com.talnetro.android_app.data.network.model.general.TLanguages
import com.talnetro.android_app.databinding.FragmentMessageDetailsBinding
import com.talnetro.android_app.domain.model.messages.DMessage
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsNavigation
import com.talnetro.android_app.presentation.view.utils.binding.viewBinding

class MessageDetailsFragment : Fragment(R.layout.fragment_message_details) {

    private val binding by viewBinding(FragmentMessageDetailsBinding::bind)

    private var navigation: BottomTabsNavigation? = null

    companion object {
        fun newInstance(message: DMessage, locale: String) = MessageDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ex_msg", message)
                putString("ex_lang", locale)
            }
        }
    }

    /**
     * This runs after onAttach, so navigation is already resolved. It throws NullPointerException
     * if either argument key is missing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.apply {
            val lang = arguments?.getString("ex_lang")
                ?: throw NullPointerException("lang cannot be null")

            val message = arguments?.getParcelable<DMessage>("ex_msg")
                ?: throw NullPointerException("message cannot be null")

            val langId = TLanguages.getLangIdForCurLocale(lang)

            // Only langId 1 and 3 have their own flags, so any other id, such as 2, gets the ua
            // flag.
            val flagRes = when (langId) {
                1 -> R.drawable.flag_eng
                3 -> R.drawable.flag_jp
                else -> R.drawable.flag_ua
            }
            iconFourth.setImageResource(flagRes)

            // Lets the long body scroll inside its own TextView.
            textFourth.movementMethod = ScrollingMovementMethod()

            textFifth.text = message.content.tittle
            // The date renders as day.month.four-digit-year, using the message's epoch millis.
            textSecond.text = ApiUtils.formatDateMillisWithPattern("dd.MM.yyyy", message.date.time)
            textFourth.text = message.content.body

            // When the host does not implement BottomTabsNavigation, navigation is null and these
            // clicks do nothing.
            iconFirst.setOnClickListener { navigation?.clearBackStack() }
            layoutSecond.setOnClickListener { navigation?.clearBackStack() }
            layoutThird.setOnClickListener {
                // The back stack is cleared first so that getCurrentFragment returns the fragment
                // left on top, which receives the message only if it is a MessagesView.
                navigation?.clearBackStack()
                val currentFragment = navigation?.getCurrentFragment()
                if (currentFragment is MessagesView) {
                    currentFragment.showMessage(message)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves navigation null instead of throwing on a host of another type.
        navigation = context as? BottomTabsNavigation
    }
}
