package com.talnetro.android_app.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.talnetro.android_app.data.network.model.general.TApiErrorUtilsKt;
import com.talnetro.android_app.data.network.model.market.TFutureOrderInfo;
import com.talnetro.android_app.data.network.model.market.TMasterTrack;
import com.talnetro.android_app.data.network.repository.AuthorizeRemoteRepository;
import com.talnetro.android_app.data.network.repository.MarketRemoteRepository;
import com.talnetro.stubserver.StubServer;

import java.time.LocalDate;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The future orders that a market proposition offers a customer with no order to add it to, through the app's
 * MarketRemoteRepository (the proposition screen that sends them is the market's): what the order would be, and
 * creating it, or the refusals when the truck is no master truck or the plantation ships nothing to him.
 */
@RunWith(RobolectricTestRunner.class)
public class FutureOrdersTest {
    private static final String TODAY = LocalDate.now().toString();
    private StubServer server;
    private MarketRemoteRepository market;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start(0);
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.port() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        String token = builder.build().create(AuthorizeRemoteRepository.class)
                .authenticate("customer", "customer-pass").blockingFirst().token;
        market = builder.client(new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", token).build())).build())
                .build().create(MarketRemoteRepository.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String refusal(Runnable call) {
        try {
            call.run();
            fail();
            return null;
        } catch (HttpException e) {
            return TApiErrorUtilsKt.getTApiErrorOrDefault(e).description;
        }
    }

    @Test
    public void theOrderOfARowIsDatedFromItsPlantationDateWithTheLastOrdersPointAndAMasterTruck() {
        // row 8011 of Sunny Farm's offer from yesterday; the last order (in 6 days) has point 2 and no master truck
        TFutureOrderInfo info = market.getFutureOrderInfo(TODAY, 101, 8011).blockingFirst();
        assertEquals(new TFutureOrderInfo(LocalDate.now().plusDays(6).toString(), TODAY, 1, 2, List.of(), 11), info);
        // row 8021's offer from tomorrow, asked two weeks before
        assertEquals(LocalDate.now().plusDays(1).toString(),
                market.getFutureOrderInfo(LocalDate.now().minusDays(14).toString(), 101, 8021).blockingFirst().getOrderDate());

        assertEquals(5005, market.createFutureOrder(TODAY, 101, 8011, new TMasterTrack(1)).blockingFirst().getOrderId());
        assertEquals(5006, market.createFutureOrder(TODAY, 101, 8021, new TMasterTrack(1)).blockingFirst().getOrderId());
    }

    @Test
    public void aTruckThatIsNoMasterOrAPlantationWithoutTheCustomersDocumentGroupIsRefused() {
        assertEquals("truck 2 is not a master truck",
                refusal(() -> market.createFutureOrder(TODAY, 101, 8011, new TMasterTrack(2)).blockingFirst()));
        // Andes Roses (row 8031) ships nothing to the customer
        assertEquals(-1, market.getFutureOrderInfo(TODAY, 101, 8031).blockingFirst().getDocumentGroupId());
        assertEquals("the plantation ships nothing to this customer",
                refusal(() -> market.createFutureOrder(TODAY, 101, 8031, new TMasterTrack(1)).blockingFirst()));
        assertEquals("customer 102 is not yours",
                refusal(() -> market.getFutureOrderInfo(TODAY, 102, 8011).blockingFirst()));
    }
}
