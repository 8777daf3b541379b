package com.talnetro.android_app.news;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.talnetro.android_app.R;
import com.talnetro.android_app.databinding.DialogNewsLangBinding;
import com.talnetro.android_app.databinding.FragmentConverterBinding;
import com.talnetro.android_app.databinding.FragmentDetailsNewsBinding;
import com.talnetro.android_app.databinding.FragmentMessageDetailsBinding;
import com.talnetro.android_app.databinding.FragmentMessagesBinding;
import com.talnetro.android_app.databinding.FragmentNewsBinding;
import com.talnetro.android_app.databinding.FragmentNewsPrinciplesBinding;
import com.talnetro.android_app.databinding.FragmentSearchNewsBinding;
import com.talnetro.android_app.databinding.ItemNewsFooterBinding;
import com.talnetro.android_app.databinding.ItemNotificationHistory1Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsMessagesLayoutsTest {

    /** Each screen's layout holds the views its binding looks up, with the types it casts them to. */
    @Test
    public void screensLayoutsHoldTheViewsTheirBindingsBind() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        FragmentNewsBinding.bind(inflater.inflate(R.layout.fragment_news, null));
        FragmentNewsPrinciplesBinding.bind(inflater.inflate(R.layout.fragment_news_principles, null));
        FragmentSearchNewsBinding.bind(inflater.inflate(R.layout.fragment_search_news, null));
        FragmentDetailsNewsBinding.bind(inflater.inflate(R.layout.layoutId2131493012, null));
        FragmentMessagesBinding.bind(inflater.inflate(R.layout.fragment_messages, null));
        FragmentMessageDetailsBinding.bind(inflater.inflate(R.layout.fragment_message_details, null));
        FragmentConverterBinding.bind(inflater.inflate(R.layout.fragment_converter, null));
        ItemNewsFooterBinding.inflate(inflater);
        ItemNotificationHistory1Binding.inflate(inflater);
        DialogNewsLangBinding.inflate(inflater);
    }
}
