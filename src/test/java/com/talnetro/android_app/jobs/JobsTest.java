/*
 * Delivers pushes to the app's FirebaseMessagingService under Robolectric and checks the
 * notifications that follow. For scheduled work, the push helper finds the job request that the
 * push queued under a tag and runs it at once through android-job's JobProxy.Common, without
 * waiting for the scheduler. Message pushes go through the message helper instead, which runs no
 * job. The tests read notifications through Robolectric's shadow of NotificationManager and start
 * their content intents to check which screen opens.
 */
package com.talnetro.android_app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.messaging.RemoteMessage;
import com.talnetro.android_app.jobs.market.MarketJob;
import com.talnetro.android_app.news.NewsTest;
import com.talnetro.android_app.presentation.view.main.tabs.BottomTabsActivity;
import com.talnetro.android_app.presentation.view.messages.MessageDetailsFragment;
import com.talnetro.android_app.presentation.view.news.NewsDetailsFragment;
import com.talnetro.android_app.start.AppDriver;
import com.talnetro.android_app.start.LogInTest;
import com.talnetro.android_app.jobs.market.MarketNotificationClearService;
import com.talnetro.android_app.presentation.service.FirebaseMessagingService;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Pushes through the app's FirebaseMessagingService: the job it schedules is run by android-job through the
 * app's JobsCreator, and the job posts its notification, whose tap opens the tabs on the item.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private StubServer server;
    /**
     * The Robolectric application, used both to run jobs and to reach the notification service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the "talnetro.server" system property so that no later test in the same JVM sees
        // this one's value.
        System.clearProperty("talnetro.server");
    }

    /** Delivers the payload as a push and runs the one job it scheduled under the tag. */
    private void push(String payload, String tag) {
        // Each push gets a fresh service instance, built and created through Robolectric so its
        // create step has run.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("payload", payload).build());
        // Takes the first request with the tag; if the push scheduled none, next() throws
        // NoSuchElementException.
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        // Runs the job synchronously, so its notification already exists when push returns.
        new JobProxy.Common(context, new JobCat("JobsTest"), request.getJobId()).executeJobRequest(request, null);
    }

    /**
     * Its ruleId 7 matches the suffix of the job tag "MarketJob_7" and of the notification tag
     * "rule_7" used with it.
     */
    private static final String MARKET = "{\"id\":\"m1\",\"ruleId\":7,\"propositionRowIds\":[3],\"timestamp\":\"2024-03-01T10:00:00\"}";

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void creatorMakesTheJobOfEachTag() {
        JobsCreator creator = new JobsCreator();
        // The tag comes from a real market request instead of being typed, so it has the same form
        // the scheduling code produces.
        assertTrue(creator.create(MarketJob.Companion.createJobRequest(5, "{}", "t", "b").getTag()) instanceof MarketJob);
        assertTrue(creator.create("NewsJob") instanceof NewsJob);
        // create returns null for "MessageJob"; the message tests below run no job either.
        assertNull(creator.create("MessageJob"));
    }

    /** Taps the notification: the activity its intent starts, showing the screen of the given type. */
    private static <T extends Fragment> T tap(Notification notification, Class<T> screen) throws Exception {
        // Starts the activity from the intent saved in the notification's PendingIntent, as a tap
        // would.
        Activity tabs = AppDriver.start(shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(tabs instanceof BottomTabsActivity);
        return NewsTest.shown(tabs, screen);
    }

    @Test
    public void newsPushPostsTheNewsNotificationThatOpensTheItem() throws Exception {
        push("{\"newsId\":11,\"langId\":2,\"title\":\"Spring prices\"}", "NewsJob");
        // Notification id 11 matches newsId 11 in the payload.
        Notification notification = shadowOf(notifications()).getNotification(11);
        // The title given in the push becomes the notification's text.
        assertEquals("Spring prices", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(NewsTest.html(tap(notification, NewsDetailsFragment.class)).contains("Spring roses cost more"));
    }

    /** The payload that the notification's tap hands the tabs. */
    private static String payload(Notification notification) {
        // Reads the "payload" extra of the intent the notification would fire.
        return shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("payload");
    }

    private void message(String payload) {
        // Only delivers the push; unlike push, it neither looks up nor runs a job, and the tests
        // find message notifications right after it returns.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("payload", payload).build());
    }

    @Test
    public void messagePushPostsTheMessageNotificationThatOpensTheMessage() throws Exception {
        // A logged-in session comes before the pushes; the tap at the end opens the message
        // details.
        LogInTest.next(LogInTest.logIn("customer", "customer-pass"));
        // after a market push, each message's notification carries its own payload
        push(MARKET, "MarketJob_7");
        message("{\"messageId\":702}");
        message("{\"messageId\":701}");
        // Each message notification is keyed by tag "message_" plus its id and notification id 0;
        // 702's notification still carries its own payload after 701's was posted.
        assertEquals("{\"messageId\":702}", payload(shadowOf(notifications()).getNotification("message_702", 0)));
        MessageDetailsFragment details = tap(shadowOf(notifications()).getNotification("message_701", 0),
                MessageDetailsFragment.class);
        assertTrue(LogInTest.hasText(details.requireView(), "Your order for Friday is confirmed."));
    }

    @Test
    public void aPushWithAnEmptyPayloadPostsNothing() {
        // An empty payload reaches onMessageReceived but posts no notification.
        message("");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void marketPushPostsTheRuleNotificationClearedByTheService() {
        message("{\"messageId\":701}");  // a message's notification first: the rule's carries its own payload all the same
        push(MARKET, "MarketJob_7");
        Notification notification = shadowOf(notifications()).getNotification("rule_7", 0);
        assertEquals(MARKET, payload(notification));
        // Dismissing the notification fires its delete intent at MarketNotificationClearService.
        assertEquals(MarketNotificationClearService.class.getName(),
                shadowOf(notification.deleteIntent).getSavedIntent().getComponent().getClassName());
    }
}
