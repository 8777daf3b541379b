/*
 * Declares one injection entry point, accepting a MessagesFragment instance.
 */
package com.talnetro.android_app.di.components;

import com.talnetro.android_app.presentation.view.messages.MessagesFragment;

/**
 * Returned by createMessagesComponent.
 */
public interface MessagesComponent {
    void injectMessagesFragment(MessagesFragment messagesFragment);
}
