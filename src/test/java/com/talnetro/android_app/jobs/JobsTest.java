package com.talnetro.android_app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.messaging.RemoteMessage;
import com.talnetro.android_app.jobs.market.MarketJob;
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
 * app's JobsCreator, and the job posts its notification.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("talnetro.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("talnetro.server");
    }

    /** Delivers the payload as a push and runs the one job it scheduled under the tag. */
    private void push(String payload, String tag) {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("payload", payload).build());
        JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        new JobProxy.Common(context, new JobCat("JobsTest"), request.getJobId()).executeJobRequest(request, null);
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void creatorMakesTheJobOfEachTag() {
        JobsCreator creator = new JobsCreator();
        assertTrue(creator.create(MarketJob.Companion.createJobRequest(5, "{}", "t", "b").getTag()) instanceof MarketJob);
        assertTrue(creator.create("NewsJob") instanceof NewsJob);
        assertNull(creator.create("MessageJob"));
    }

    @Test
    public void newsPushPostsTheNewsNotification() {
        push("{\"newsId\":11,\"langId\":2,\"title\":\"Spring prices\"}", "NewsJob");
        Notification notification = shadowOf(notifications()).getNotification(11);
        assertEquals("Spring prices", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void marketPushPostsTheRuleNotificationClearedByTheService() {
        push("{\"id\":\"m1\",\"ruleId\":7,\"propositionRowIds\":[3],\"timestamp\":\"2024-03-01T10:00:00\"}", "MarketJob_7");
        Notification notification = shadowOf(notifications()).getNotification("rule_7", 0);
        assertEquals(MarketNotificationClearService.class.getName(),
                shadowOf(notification.deleteIntent).getSavedIntent().getComponent().getClassName());
    }
}
