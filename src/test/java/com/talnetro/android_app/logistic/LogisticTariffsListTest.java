package com.talnetro.android_app.logistic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.talnetro.android_app.R;
import com.talnetro.android_app.VersionSettings;
import com.talnetro.android_app.data.network.model.logistic.TAirline;
import com.talnetro.android_app.data.network.model.logistic.TTariff;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.LogisticRemoteRepository;
import com.talnetro.android_app.domain.model.logistic.DTariff;
import com.talnetro.android_app.presentation.view.logistic.LogisticTariffsAdapter;
import com.talnetro.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The tariffs of a route, fetched from the stand-in server through LogisticRemoteRepository, are
 * listed by LogisticTariffsAdapter with the airline, the price range and the arrival days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogisticTariffsListTest {

    private StubServer server;
    private String token;
    private LogisticRemoteRepository logistic;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("talnetro.server", "http://127.0.0.1:" + server.port());
        Context context = RuntimeEnvironment.getApplication();
        VersionSettings settings = new VersionSettings(RxSharedPreferences.create(
                context.getSharedPreferences("pref_dao_v1", Context.MODE_PRIVATE)));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                        : chain.request().newBuilder().header("Authorization", token).build()))
                .build();
        Retrofit retrofit = new Retrofit.Builder().client(client).baseUrl(settings.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        token = retrofit.create(AuthorizeRemoteRepository.class).authenticate("customer", "customer-pass").blockingFirst().token;
        logistic = retrofit.create(LogisticRemoteRepository.class);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("talnetro.server");
    }

    @Test
    public void tariffsOfARouteShowTheirArrivalDays() {
        List<TAirline> airlines = logistic.getAirlines().blockingFirst();
        List<DTariff> tariffs = new ArrayList<>();
        for (TTariff t : logistic.getTariffs(3, 1).blockingFirst()) {
            TAirline airline = null;
            for (TAirline a : airlines) if (a.getId() == t.getAirlineId()) airline = a;
            tariffs.add(new DTariff(t.getId(), airline, t.getArriveDays(), t.getPrices()));
        }
        LogisticTariffsAdapter adapter = new LogisticTariffsAdapter(tariffs, tariff -> { }, RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LogisticTariffsAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Example Cargo", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        assertEquals("Mon Wed Fri", ((TextView) row.itemView.findViewById(R.id.arrivalDays)).getText().toString());
        assertEquals("2.1 - 2.25 USD", ((TextView) row.itemView.findViewById(R.id.price)).getText().toString());

        adapter.onBindViewHolder(row, 1);
        assertEquals("Tue Thu", ((TextView) row.itemView.findViewById(R.id.arrivalDays)).getText().toString());
    }
}
