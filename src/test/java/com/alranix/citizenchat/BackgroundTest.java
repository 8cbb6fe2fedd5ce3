package com.alranix.citizenchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.alranix.citizenchat.app.GlobalValues;
import com.alranix.citizenchat.events.LoginSuccessfulEvent;
import com.alranix.citizenchat.events.LogoutEvent;
import com.alranix.citizenchat.xmpp.SmackConnectionService;
import com.alranix.citizenchat.xmpp.SmackForegroundService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** J24: the daily connection worker follows the session; the chat services start and stop without a server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Rule
    public final AppRule app = new AppRule();

    private static WorkInfo.State workerState(Context context) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(GlobalValues.WORKER_TAG).get(5, TimeUnit.SECONDS);
        return infos.isEmpty() ? null : infos.get(0).getState();
    }

    @Test
    public void workerRunsForALoggedInUserAndStopsAtLogout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeTest.logIn("USER");
        EventBus.getDefault().post(new LoginSuccessfulEvent());
        assertEquals(WorkInfo.State.ENQUEUED, workerState(context));

        EventBus.getDefault().post(new LogoutEvent());
        assertEquals(WorkInfo.State.CANCELLED, workerState(context));
        assertEquals(false, com.alranix.citizenchat.helpers.PrefManager.getInstance().getUserLoggedIn());
    }

    @Test
    public void chatServicesStartAndStopWithoutAServer() throws Exception {
        HomeTest.logIn("USER");
        ServiceController<SmackConnectionService> connection = Robolectric.buildService(SmackConnectionService.class).create().startCommand(0, 1);
        ServiceController<SmackForegroundService> foreground = Robolectric.buildService(SmackForegroundService.class,
                new Intent().putExtra("serviceRunningTime", 1000)).create().startCommand(0, 1);
        app.settle(1500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadowOf(foreground.get()).isStoppedBySelf());
        foreground.destroy();
        connection.destroy();
    }
}
