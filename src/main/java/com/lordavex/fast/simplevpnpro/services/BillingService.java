/*
 * Connects to the Play Store billing service, sells subscriptions and keeps the app's premium
 * state in step with what the user has bought. The constructor calls checkAvailable, which builds
 * the client and binds to the service. When setup reports back, availability is published and
 * recheckPremiumBought runs: it reads the subscription history, asks the Webservice for the first
 * record's expiry, and then grantPremium or degrantPremium stores that expiry in SettingRepository
 * and switches ads on or off in AdsService and VPNService. Purchase updates arrive at
 * onPurchasesUpdated and go through handlePurchase, which acknowledges the purchase and then runs
 * the same recheck.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.entities.PurchaseCheckResult;
import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiSuccessResponse;
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import j.a.a.a.a0;
import j.a.a.a.b0;
import j.a.a.a.c;
import j.a.a.a.d;
import j.a.a.a.e0;
import j.a.a.a.f0;
import j.a.a.a.g_2;
import j.a.a.a.h_2;
import j.a.a.a.i0;
import j.a.a.a.j0;
import j.a.a.a.j_2;
import j.a.a.a.k_2;
import j.a.a.a.l_2;
import j.a.a.a.n_2;
import j.a.a.a.r_2;
import j.a.a.a.v;
import j.a.a.a.w;
import j.a.a.a.x;
import j.a.a.a.y;
import j.b.b.b.f.h.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Passed as the third argument when the client is built in checkAvailable, so the client reports
 * purchase results through onPurchasesUpdated on this object.
 */
public final class BillingService implements j.a.a.a.i_2 {

    private final Context context;
    /**
     * Not final, because each checkAvailable call replaces it with a new client. The request
     * methods below fail before sending anything if it was never assigned.
     */
    private j.a.a.a.c billingClient;
    private final SettingRepository settingRepository;
    private final Webservice webservice;
    private final AppExecutors appExecutors;
    private final AdsService adsService;
    private final VPNService vpnService;

    /**
     * Holds no value until setup first reports. It becomes true only for a setup result code of 0
     * and goes back to false when the service disconnects.
     */
    private final MutableLiveData<Boolean> isAvailable = new MutableLiveData<>();

    /**
     * Builds a fresh client on every call. Setup ends in one of two ways: the bind succeeds and
     * the result arrives later through the r_2 connection object, or a result is chosen here and
     * passed straight to setupListener at the end. In both cases onBillingSetupFinished runs,
     * which triggers a premium recheck.
     */
    public final void checkAvailable() {
        BillingService billingService = this;

        Context context = this.context;
        if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");

        d billingClient = new d(null, context, this);
        o.o.c.g_2.d(billingClient, "BillingClient.newBuilder\u2026his)\n            .build()");
        // Stored before connecting, because the setup listener calls recheckPremiumBought, and
        // that call reads this field to query the purchase history.
        billingService.billingClient = (c) billingClient;
        j.a.a.a.e setupListener = new j.a.a.a.e() {
            public void onBillingSetupFinished(g_2 billingResult) {
                o.o.c.g_2.e(billingResult, "billingResult");
                BillingService.this.isAvailable.setValue(billingResult.a == 0);
                BillingService billingService = BillingService.this;
                // Runs even when setup failed. In that case getPurchases finds the client not
                // ready and emits an error, which recheckPremiumBought ignores, so the stored
                // premium state is left as it was.
                billingService.recheckPremiumBought();
            }
            public void onBillingServiceDisconnected() {
                BillingService.this.isAvailable.setValue(false);
            }
        };
        g_2 result;
        // If the client already reports a ready connection, setup is reported as finished at once
        // and nothing is bound again.
        if (billingClient.a()) {
            a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = j.a.a.a.t_2.l;
        }  else {
            // The state field is compared with 1 and with 3, matching the two log texts. Any other
            // value goes on to start a new connection.
            int clientState = billingClient.a_5;
            if (clientState == 1) {
                a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                result = j.a.a.a.t_2.d;
            }
            else if (clientState == 3) {
                a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = j.a.a.a.t_2.m;
            }
            else {
                // The state is set to 1 before binding, so a second call made during the bind
                // takes the "already connecting" branch instead of binding twice.
                billingClient.a_5 = 1;
                x broadcastManager = billingClient.d;
                Context receiverContext = broadcastManager.a;
                w receiver = broadcastManager.b;
                // The flag makes sure the purchases-updated receiver is registered only once, even
                // when the setup path runs more than once on the same object.
                if (!receiver.b) {
                    receiverContext.registerReceiver(receiver.c.b, new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));
                    receiver.b = true;
                }
                a.a("BillingClient", "Starting in-app billing setup.");
                // The bind callback object is created with setupListener. A successful bind
                // therefore reports its result through it later, not through the direct call at
                // the end of this method.
                billingClient.h = new r_2(billingClient, setupListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first service that resolves is used, and it must belong to the
                // com.android.vending package. An empty result, a null serviceInfo or a missing
                // name all end on the unavailable path below.
                List<ResolveInfo> queryIntentServices = billingClient.f.getPackageManager().queryIntentServices(intent, 0);
                String message;
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                            // A flag value of 1 is Context.BIND_AUTO_CREATE. On success the method
                            // returns without calling the listener, because the connection object
                            // will report later.
                            if (billingClient.f.bindService(intent2, billingClient.h, 1)) {
                                a.a("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        }
                        else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        a.b("BillingClient", message);
                    }
                }
                // Every failed bind resets the state to 0, so a later checkAvailable call is
                // allowed to try again. The failure is then reported at once.
                billingClient.a_5 = 0;
                a.a("BillingClient", "Billing service unavailable on device.");
                result = j.a.a.a.t_2.c;
            }
        }
        setupListener.onBillingSetupFinished(result);
    }

    /**
     * Returns a cold Observable: a new query for the three subscription ids runs on each
     * subscription. It emits one list and then completes, or it reports a BillingException that
     * carries the debug message from the result.
     */
    public final Observable<List<SkuDetails>> getProductsInfo() {
        final List<String> asList = new ArrayList<>();
        asList.add("podpiska_week");
        asList.add("podpiska_mounth");
        asList.add("podpiska_year");

        final j_2 params = new j_2();
        o.o.c.g_2.d(params, "SkuDetailsParams.newBuilder()");
        // The ids are copied into the query params, and the query type is fixed to "subs".
        params.b = new ArrayList<>(asList);
        params.a = "subs";

        Observable observable = Observable.create(new Observable.OnSubscribe<List<? extends SkuDetails>>() {
            public final void call(final Subscriber<? super List<? extends SkuDetails>> subscriber) {
                o.o.c.g_2.e(subscriber, "subscriber");
                c billingClient = BillingService.this.billingClient;
                // The billing client must already have been created by checkAvailable.
                if (billingClient == null) {
                    o.o.c.g_2.l("billingClient");
                    throw null;
                }

                final j_2 p = params;
                String skuType = p.a;
                // The type and the id list are checked before the request goes out. A missing
                // value throws inside the subscription call instead of reaching the listener.
                if (skuType == null) {
                    throw new IllegalArgumentException("SKU type must be set");
                }
                List<String> skuList = p.b;
                if (skuList == null) {
                    throw new IllegalArgumentException("SKU list or SkuWithOffer list must be set");
                }
                k_2 skuDetailsListener = new k_2() {
                    public final void onSkuDetailsResponse(g_2 billingResult, List<? extends SkuDetails> list) {
                        o.o.c.g_2.e(billingResult, "billingResult");
                        // Both a non-zero response code and a null list count as failure, so the
                        // subscriber never receives a null list.
                        if (billingResult.a != 0 || list == null) {
                            String debugMessage = billingResult.b;
                            o.o.c.g_2.d(debugMessage, "billingResult.debugMessage");
                            subscriber.onError((Throwable) new BillingException(debugMessage));
                        } else {
                            subscriber.onNext(list);
                            for (SkuDetails skuDetails2 : list) {
                                String sku = skuDetails2.a();
                                o.o.c.g_2.d(sku, "skuDetails.sku");
                                String price = skuDetails2.b.optString("price");
                                o.o.c.g_2.d(price, "skuDetails.price");
                                if (o.o.c.g_2.a("premium_upgrade", sku)) {

                                } else if (o.o.c.g_2.a("gas", sku)) {

                                }
                            }
                        }
                        subscriber.onCompleted();
                    }
                };
                d billingClientImpl = (d) billingClient;
                g_2 result;
                // When the client is not ready, the failure is sent through the same listener with
                // a null list, so the subscriber sees onError rather than hanging.
                if (!billingClientImpl.a()) {
                    result = j.a.a.a.t_2.m;
                } else if (TextUtils.isEmpty(skuType)) {
                    a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = j.a.a.a.t_2.f;
                } else {
                    ArrayList arrayList = new ArrayList();
                    // Each id must be non-empty, otherwise the subscription call throws. Valid ids
                    // are wrapped one by one for the request.
                    for (String sku : skuList) {
                        if (!TextUtils.isEmpty(sku)) {
                            arrayList.add(new v(sku));
                        } else {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                    }
                    // The query is submitted with a 30000 ms timeout, and y is given the listener.
                    // A non-null future means the listener will answer later. A null future means
                    // the submit failed, and the result from b() is reported right away.
                    Future future = billingClientImpl.d(new n_2(billingClientImpl, skuType, arrayList, skuDetailsListener), 30000L, new y(skuDetailsListener));
                    if (future != null) {
                        return;
                    }
                    result = billingClientImpl.b();
                }
                skuDetailsListener.onSkuDetailsResponse(result, null);
            }
        });
        o.o.c.g_2.d(observable, "Observable.create { subs\u2026)\n            }\n        }");
        return observable;
    }

    /**
     * Acts only on the four listed subscription ids; any other product is ignored completely. For
     * a matching purchase it may send an acknowledgment, and it always starts a premium recheck.
     */
    public final void handlePurchase(Purchase purchase) {
        o.o.c.g_2.e(purchase, "purchase");

        if (o.o.c.g_2.a(purchase.a(), "podpiska_0.99") || o.o.c.g_2.a(purchase.a(), "podpiska_week") ||
            o.o.c.g_2.a(purchase.a(), "podpiska_mounth") || o.o.c.g_2.a(purchase.a(), "podpiska_year")) {
            // A raw purchaseState of 4 maps to 2; every other value, including a missing one
            // (default 1), maps to 1. Only the mapped value 1 leads to acknowledgment. For
            // example, a raw state of 0 maps to 1, while 4 skips acknowledgment.
            int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
            if (purchaseState == 1) {
                // A missing "acknowledged" field counts as already acknowledged, so no request is
                // sent for it.
                boolean notAcknowledged = !purchase.c.optBoolean("acknowledged", true);
                if (notAcknowledged) {
                    JSONObject json = purchase.c;
                    // The token is read from "token" and falls back to "purchaseToken", the same
                    // lookup check uses when it builds the server request.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null)
                        throw new IllegalArgumentException("Purchase token must be set");
                    j.a.a.a.a params = new j.a.a.a.a();
                    params.a = token;
                    o.o.c.g_2.d(params, "AcknowledgePurchaseParam\u2026                 .build()");
                    // The acknowledgment callback ignores the result, so a failed acknowledgment
                    // is not retried here.
                    final j.a.a.a.b params2 = new j.a.a.a.b() {
                        public final void onAcknowledgePurchaseResponse(g_2 billingResult) {
                            o.o.c.g_2.e(billingResult, "billingResult");
                        }
                    };
                    c billingClient = this.billingClient;
                    if (billingClient == null) {
                        o.o.c.g_2.l("billingClient");
                        throw null;
                    }
                    c billingClient2 = billingClient;
                    o.o.c.g_2.c(billingClient2);
                    c cVar = billingClient2;
                    // The checks run in order: client not ready, empty token, flag m off. Each
                    // failure reports to the callback at once. Otherwise the acknowledgment is
                    // submitted with a 30000 ms timeout, and a null future falls back to the
                    // result from b().
                    if (!((d) cVar).a()) {
                        g_2 result = j.a.a.a.t_2.m;
                        params2.onAcknowledgePurchaseResponse(result);
                    } else if (TextUtils.isEmpty(params.a)) {
                        a.b("BillingClient", "Please provide a valid purchase token.");
                        g_2 result = j.a.a.a.t_2.j;
                        params2.onAcknowledgePurchaseResponse(result);
                    } else if (!((d) cVar).m) {
                        g_2 result = j.a.a.a.t_2.b;
                        params2.onAcknowledgePurchaseResponse(result);
                    } else if (((d) cVar).d(new e0((d) cVar, params, params2), 30000L, new f0(params2)) == null) {
                        g_2 result = ((d) cVar).b();
                        params2.onAcknowledgePurchaseResponse(result);
                    }
                }
            }
            else if (purchase.c.optInt("purchaseState", 1) == 2) {

            }
            // Runs for every matching id without waiting for the acknowledgment to finish, because
            // that request completes on its own callback.
            this.recheckPremiumBought();
        }
    }

    /**
     * Sends the record's product id, purchase time and token to the Webservice. It emits the
     * expiry taken from a successful response body. Any response that is not an ApiSuccessResponse
     * becomes an error. In both cases the subscriber then completes.
     */
    final Observable<Long> check(final PurchaseHistoryRecord purchase) {
        Observable observable = Observable.create(new Observable.OnSubscribe<Long>() {
            public final void call(final Subscriber<? super Long> subscriber) {
                o.o.c.g_2.e(subscriber, "subscriber");
                Webservice webservice = BillingService.this.webservice;
                String s = purchase.c.optString("productId");
                o.o.c.g_2.d(s, "purchase.sku");
                com.lordavex.fast.simplevpnpro.entities.Purchase purchase2 = new com.lordavex.fast.simplevpnpro.entities.Purchase(s, purchase.c.optLong("purchaseTime"), purchase.c.optString("token", purchase.c.optString("purchaseToken")));
                // observeForever is a LiveData call and has to run on the main thread, like any
                // LiveData observer registration.
                webservice.checkPurchase(purchase2).observeForever(new Observer<ApiResponse<PurchaseCheckResult>>() {
                    public final void onChanged(ApiResponse<PurchaseCheckResult> response) {
                        if (response instanceof ApiSuccessResponse) {
                            // The emitted value is compared with System.currentTimeMillis in
                            // recheckPremiumBought, so it is read as epoch milliseconds.
                            subscriber.onNext(((PurchaseCheckResult) ((ApiSuccessResponse) response).getBody()).getExpiries());
                        } else {
                            subscriber.onError((new Exception("Error check purchase")));
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
        o.o.c.g_2.d(observable, "Observable.create(Observ\u2026rvable.OnSubscribe<Long>)");
        return observable;
    }

    /**
     * Cold Observable over the "subs" purchase history. It emits the list, which may be empty, or
     * reports a BillingException when the response code is not 0 or the list is null.
     */
    public final Observable<List<PurchaseHistoryRecord>> getPurchases() {
        Observable observable = Observable.create(new Observable.OnSubscribe<List<? extends PurchaseHistoryRecord>>() {
            public final void call(final Subscriber<? super List<? extends PurchaseHistoryRecord>> subscriber) {
                o.o.c.g_2.e(subscriber, "subscriber");
                c billingClient = BillingService.this.billingClient;
                if (billingClient == null) {
                    o.o.c.g_2.l("billingClient");
                    throw null;
                }
                h_2 histoty = new h_2() {
                    @Override
                    public final void onPurchaseHistoryResponse(g_2 billingResult, List<? extends PurchaseHistoryRecord> list) {
                        o.o.c.g_2.e(billingResult, "billingResult");
                        if (billingResult.a != 0 || list == null) {
                            subscriber.onError((Throwable) new BillingException("some wrong"));
                        } else {
                            subscriber.onNext(list);
                        }
                        subscriber.onCompleted();
                    }
                };

                c billingClient2 = billingClient;
                g_2 result;
                if (!((d) billingClient2).a()) {
                    result = j.a.a.a.t_2.m;
                } else {
                    // Uses the same future pattern as the product query: a non-null future means
                    // the listener answers later, and a null one reports the result from b() at
                    // once.
                    if (((d) billingClient2).d(new a0((d) billingClient2, "subs", histoty), 30000L, new b0(histoty)) != null) {
                        return;
                    }
                    result = ((d) billingClient2).b();
                }
                histoty.onPurchaseHistoryResponse(result, null);
            }
        });
        o.o.c.g_2.d(observable, "Observable.create { subs\u2026)\n            }\n        }");
        return observable;
    }

    /**
     * Hands the mutable holder out typed as plain LiveData, so callers cannot set the value.
     */
    public final LiveData<Boolean> isAvailable() {
        return isAvailable;
    }

    /**
     * Runs on the disk executor. It writes 0 only when the stored expiry is not already 0, which
     * avoids a needless write. Ads are switched back on in both services either way.
     */
    final void degrantPremium() {
        appExecutors.diskIO().execute(new Runnable() {
            public final void run() {
                if (settingRepository.getLongNow(SettingKeys.Companion.getPREMIUM_EXPIRES(), 0L) != 0L) {
                    settingRepository.set(SettingKeys.Companion.getPREMIUM_EXPIRES(), 0L);
                }
                adsService.setAdsDisables(false);
                vpnService.updateAdsDisableState(false);
            }
        });
    }

    /**
     * Runs on the disk executor and stores the expiry only when it differs from the stored one.
     * Ads are disabled only when the expiry is still in the future at the moment the task runs.
     * For example, now plus one day disables ads, while a past time stores the value but leaves
     * ads on.
     */
    final void grantPremium(final long time) {
        appExecutors.diskIO().execute(new Runnable() {
            public final void run() {
                if (settingRepository.getLongNow(SettingKeys.Companion.getPREMIUM_EXPIRES(), 0L) != time) {
                    settingRepository.set(SettingKeys.Companion.getPREMIUM_EXPIRES(), time);
                }
                adsService.setAdsDisables(time > System.currentTimeMillis());
                vpnService.updateAdsDisableState(time > System.currentTimeMillis());
            }
        });
    }

    /**
     * Turns the stored expiry stream into LiveData mapped to "expiry is later than now". The check
     * runs only when the setting emits a value, so the result does not flip by itself when the
     * expiry passes. A stored 0 always maps to false.
     */
    public final LiveData<Boolean> isPremiumEnabled() {
        LiveData liveData = LiveDataReactiveStreams.fromPublisher(this.settingRepository.getLong(SettingKeys.Companion.getPREMIUM_EXPIRES(), 0L));
        androidx.arch.core.util.Function<Long, Boolean> result = new androidx.arch.core.util.Function<Long, Boolean>() {
            @Override
            public final Boolean apply(Long l) {
                return l > System.currentTimeMillis();
            }
        };
        LiveData<Boolean> mediatorLiveData = Transformations.map(liveData, result);
        o.o.c.g_2.d(mediatorLiveData, "Transformations.map(\n   \u2026entTimeMillis()\n        }");
        return mediatorLiveData;
    }

    /**
     * Dispatches on the response code. With code 0 and a list, each purchase goes through
     * handlePurchase. Code 7 triggers a recheck. Code 1, and code 0 with a null list, do nothing.
     */
    @Override
    public void onPurchasesUpdated(j.a.a.a.g_2 billingResult, List<? extends Purchase> purchases) {
        o.o.c.g_2.e(billingResult, "billingResult");

        int responseCode = billingResult.a;
        int status = responseCode;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases)
                handlePurchase(purchase);
        }
        else if (status != 1) {
            if (status == 7)
                this.recheckPremiumBought();
        }
    }

    /**
     * Validates the single product, builds the flow params, checks what the client supports,
     * builds the request, and waits up to 5000 ms for a buy intent, which it launches through
     * ProxyBillingActivity. A non-success result is also sent exactly once to the
     * purchases-updated listener with a null list. The success result is not sent there.
     */
    public final g_2 showBillingDialog(Activity activity, SkuDetails skuDetails) {
        o.o.c.g_2.e(activity, "activity");

        o.o.c.g_2.c(skuDetails);

        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(skuDetails);
        if (arrayList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        } else {
            Iterator<SkuDetails> nullCheckIterator = arrayList.iterator();

            SkuDetails skuDetails1;
            // Each entry must be non-null. Because the list holds only the one product passed in,
            // the multi-product checks that follow are skipped.
            while (nullCheckIterator.hasNext()) {
                skuDetails1 = nullCheckIterator.next();
                if (skuDetails1 == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }

            // With more than one product, every product must have the same type from b() and the
            // same string from c() as the first one.
            if (arrayList.size() > 1) {
                skuDetails1 = arrayList.get(0);
                String type = skuDetails1.b();
                Iterator<SkuDetails> typeIterator = arrayList.iterator();

                while (typeIterator.hasNext()) {
                    SkuDetails sd = typeIterator.next();
                    if (!type.equals(sd.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String packageName = skuDetails1.c();
                Iterator<SkuDetails> packageIterator = arrayList.iterator();

                while (packageIterator.hasNext()) {
                    skuDetails = packageIterator.next();
                    if (!packageName.equals(skuDetails.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            j.a.a.a.f billingParams = new j.a.a.a.f();
            // Set when the first product's c() string is non-empty. It counts as an extra
            // parameter in the check below, so it requires client flag l.
            billingParams.a = !arrayList.get(0).c().isEmpty();
            // The account, replacement and profile fields are cleared and the proration mode is 0,
            // so none of those extras are added to the request.
            billingParams.b = null;
            billingParams.e = null;
            billingParams.c = null;
            billingParams.d = null;
            billingParams.f = 0;
            billingParams.g = arrayList;
            billingParams.h = false;
            o.o.c.g_2.d(billingParams, "BillingFlowParams.newBui\u2026s!!)\n            .build()");

            c billingClient = this.billingClient;
            if (billingClient == null) {
                o.o.c.g_2.l("billingClient");
                throw null;
            }
            d billingClient2 = (d) billingClient;
            g_2 result;
            flow: {
                if (!billingClient2.a()) {
                    result = j.a.a.a.t_2.m;
                } else {
                    ArrayList skuDetailsList = new ArrayList();
                    skuDetailsList.addAll(billingParams.g);
                    SkuDetails firstSku = (SkuDetails) skuDetailsList.get(0);
                    String type = firstSku.b();
                    // Capability checks run in order, and the first one that fails decides the
                    // result: subscriptions need i, a replacement needs j_3, extra parameters need
                    // l, and more than one product needs o.
                    if (type.equals("subs") && !billingClient2.i) {
                        a.b("BillingClient", "Current client doesn't support subscriptions.");
                        result = j.a.a.a.t_2.o;
                    } else if (billingParams.c != null && !billingClient2.j_3) {
                        a.b("BillingClient", "Current client doesn't support subscriptions update.");
                        result = j.a.a.a.t_2.p;
                    } else if ((billingParams.h || billingParams.b != null || billingParams.e != null || billingParams.f != 0 || billingParams.a) && !billingClient2.l) {
                        a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                        result = j.a.a.a.t_2.g;
                    } else if (skuDetailsList.size() > 1 && !billingClient2.o) {
                        a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = j.a.a.a.t_2.q;
                    } else {
                        // Joins the products' toString values with ", " for the log and error
                        // texts. For example, two products A and B give "A, B".
                        String sku = "";
                        for (int i = 0; i < skuDetailsList.size(); ++i) {
                            String prefix = String.valueOf(sku);
                            String item = String.valueOf(skuDetailsList.get(i));
                            sku = new StringBuilder(prefix.length() + item.length()).append(prefix).append(item).toString();
                            if (i < skuDetailsList.size() - 1) {
                                sku = String.valueOf(sku).concat(", ");
                            }
                        }

                        a.a("BillingClient", new StringBuilder(String.valueOf(sku).length() + 41 + type.length()).append("Constructing buy intent for ").append(sku).append(", item type: ").append(type).toString());
                        Callable callable;
                        // With flag l set, a request bundle is built and run by i0. Without it, j0
                        // is used when a replacement product is set, and l_2 otherwise.
                        if (billingClient2.l) {
                            boolean apiV9Supported = billingClient2.m;
                            boolean pendingPurchasesEnabled = billingClient2.q;
                            Bundle buyIntentParams = new Bundle();
                            buyIntentParams.putString("playBillingLibraryVersion", billingClient2.b);
                            int prorationMode = billingParams.f;
                            if (prorationMode != 0) {
                                buyIntentParams.putInt("prorationMode", prorationMode);
                            }

                            if (!TextUtils.isEmpty(billingParams.b)) {
                                buyIntentParams.putString("accountId", billingParams.b);
                            }

                            if (!TextUtils.isEmpty(billingParams.e)) {
                                buyIntentParams.putString("obfuscatedProfileId", billingParams.e);
                            }

                            if (billingParams.h) {
                                buyIntentParams.putBoolean("vr", true);
                            }

                            if (!TextUtils.isEmpty(billingParams.c)) {
                                buyIntentParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{billingParams.c})));
                            }

                            if (!TextUtils.isEmpty(billingParams.d)) {
                                buyIntentParams.putString("oldSkuPurchaseToken", billingParams.d);
                            }

                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                buyIntentParams.putString("oldSkuPurchaseId", (String) null);
                            }

                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                buyIntentParams.putString("paymentsSessionData", (String) null);
                            }

                            // Pending purchases are requested only when both m and q are set on
                            // the client.
                            if (apiV9Supported && pendingPurchasesEnabled) {
                                buyIntentParams.putBoolean("enablePendingPurchases", true);
                            }

                            ArrayList<String> skuTokens = new ArrayList<>();
                            ArrayList<String> skuOfferIdTokens = new ArrayList<>();
                            ArrayList<String> skuOfferIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            int skuSize = skuDetailsList.size();
                            boolean hasAnyOfferIdToken = false;
                            boolean hasAnyOfferId = false;
                            boolean hasAnyOfferType = false;

                            // A details token is added only when it is non-empty. The offer id
                            // token, offer id and offer type lists get one entry for every
                            // product, empty ones included, so their indexes line up with the
                            // product list. The three flags record whether any entry is non-empty.
                            for (int i = 0; i < skuSize; ++i) {
                                SkuDetails details = (SkuDetails) skuDetailsList.get(i);
                                if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                    skuTokens.add(details.b.optString("skuDetailsToken"));
                                }

                                String offerIdToken = "";

                                try {
                                    // The offer id token is parsed from the raw JSON string in a.
                                    // If parsing fails, it stays empty.
                                    JSONObject json = new JSONObject(details.a);
                                    offerIdToken = json.optString("offer_id_token");
                                } catch (JSONException ignored) {
                                }

                                String offerId = details.b.optString("offer_id");
                                int offerType = details.b.optInt("offer_type");
                                skuOfferIdTokens.add(offerIdToken);
                                hasAnyOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                skuOfferIds.add(offerId);
                                hasAnyOfferId |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(offerType);
                                hasAnyOfferType |= offerType != 0;
                            }

                            if (!skuTokens.isEmpty()) {
                                buyIntentParams.putStringArrayList("skuDetailsTokens", skuTokens);
                            }

                            // Offer id tokens need client flag o. Without it, the failure is
                            // reported to the listener here, and the break skips the final
                            // notification so the listener is not told twice.
                            if (hasAnyOfferIdToken) {
                                if (!billingClient2.o) {
                                    result = j.a.a.a.t_2.h;
                                    billingClient2.d.b.a_5.onPurchasesUpdated(result, null);
                                    break flow;
                                }

                                buyIntentParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokens);
                            }

                            // The offer id and offer type lists are added only when at least one
                            // entry carries a value. Otherwise they are left out completely.
                            if (hasAnyOfferId) {
                                buyIntentParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIds);
                            }

                            if (hasAnyOfferType) {
                                buyIntentParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                            }

                            boolean hasSkuPackageName = false;
                            // hasSkuPackageName is one of the two conditions for picking API
                            // version 15 below.
                            if (!TextUtils.isEmpty(firstSku.c())) {
                                buyIntentParams.putString("skuPackageName", firstSku.c());
                                hasSkuPackageName = true;
                            }

                            if (!TextUtils.isEmpty((CharSequence) null)) {
                                buyIntentParams.putString("accountName", (String) null);
                            }

                            // Every product after the first is listed by its a() value under
                            // "additionalSkus". The first product travels separately to the
                            // request callable.
                            if (skuDetailsList.size() > 1) {
                                ArrayList<String> skusToPurchaseAdditionally = new ArrayList<>(skuDetailsList.size() - 1);

                                for (int i = 1; i < skuDetailsList.size(); ++i) {
                                    skusToPurchaseAdditionally.add(((SkuDetails) skuDetailsList.get(i)).a());
                                }

                                buyIntentParams.putStringArrayList("additionalSkus", skusToPurchaseAdditionally);
                            }

                            // A PROXY_PACKAGE extra on the launching activity's intent is passed
                            // on together with that package's version. A package that cannot be
                            // found is reported with the literal text "package not found".
                            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                String proxyPackageName = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                buyIntentParams.putString("proxyPackage", proxyPackageName);

                                try {
                                    buyIntentParams.putString("proxyPackageVersion", billingClient2.e.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    buyIntentParams.putString("proxyPackageVersion", "package not found");
                                }
                            }

                            // Billing API version used for the buy intent request
                            int apiVersion = billingClient2.p && hasSkuPackageName ? 15 : billingClient2.m ? 9 : billingParams.h ? 7 : 6;
                            // For example, with p set and a package name present, version 15 is
                            // used. With p off and m on, version 9 is used whatever h is. With p,
                            // m and h all off, version 6 is used.
                            callable = new i0(billingClient2, apiVersion, firstSku, type, billingParams, buyIntentParams);
                        } else if (billingParams.c != null) {
                            callable = new j0(billingClient2, billingParams, firstSku);
                        } else {
                            callable = new l_2(billingClient2, firstSku, type);
                        }

                        // The request is submitted with a 5000 ms timeout and then awaited for the
                        // same 5000 ms. Waiting longer ends in the timeout branch.
                        Future future = billingClient2.d(callable, 5000L, null);
                        try {
                            Bundle buyIntentResult = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            // The response code and debug message are read from the returned
                            // bundle. A non-zero code becomes a new result carrying both values.
                            int responseCode = a.d(buyIntentResult, "BillingClient");
                            String debugMessage = a.e(buyIntentResult, "BillingClient");
                            if (responseCode != 0) {
                                a.b("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                result = new g_2();
                                result.a = responseCode;
                                result.b = debugMessage;
                            } else {
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentResult.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                                // A launched purchase flow reports its outcome through the listener later
                                result = j.a.a.a.t_2.l;
                                break flow;
                            }
                        } catch (TimeoutException | CancellationException e) {
                            a.b("BillingClient", new StringBuilder(String.valueOf(sku).length() + 68).append("Time out while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());
                            result = j.a.a.a.t_2.n;
                        } catch (Exception e) {
                            a.b("BillingClient", new StringBuilder(String.valueOf(sku).length() + 69).append("Exception while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());
                            result = j.a.a.a.t_2.m;
                        }
                    }
                }
                // Reached by every failure path that did not break out of the flow earlier, so the
                // listener learns of the failure even though no purchase screen opened.
                billingClient2.d.b.a_5.onPurchasesUpdated(result, null);
            }
            o.o.c.g_2.d(result, "billingClient.launchBill\u2026low(activity, flowParams)");
            return result;
        }
    }

    /**
     * Every dependency is checked and stored before checkAvailable runs. This order matters
     * because setup can call recheckPremiumBought, which uses webservice, settingRepository,
     * adsService and vpnService.
     */
    public BillingService(Context context, SettingRepository settingRepository, Webservice webservice, AppExecutors appExecutors, AdsService adsService, VPNService vpnService) {
        super();
        o.o.c.g_2.e(context, "context");
        o.o.c.g_2.e(settingRepository, "settingRepository");
        o.o.c.g_2.e(webservice, "webservice");
        o.o.c.g_2.e(appExecutors, "appExecutors");
        o.o.c.g_2.e(adsService, "adsService");
        o.o.c.g_2.e(vpnService, "vpnService");
        this.context = context;
        this.settingRepository = settingRepository;
        this.webservice = webservice;
        this.appExecutors = appExecutors;
        this.adsService = adsService;
        this.vpnService = vpnService;
        this.checkAvailable();
    }

    /**
     * Reads the subscription history and checks the first record with the server. A future expiry
     * grants premium and a past one removes it. Errors from either the history query or the server
     * check are ignored, so the stored state stays as it was.
     */
    public final void recheckPremiumBought() {
        this.getPurchases().subscribe(new rx.functions.Action1<List<? extends PurchaseHistoryRecord>>() {
            public final void call(List<? extends PurchaseHistoryRecord> r) {
                o.o.c.g_2.e(r, "r");

                // Only the first purchase record is verified with the server
                Iterator<? extends PurchaseHistoryRecord> iterator = r.iterator();
                if (iterator.hasNext()) {
                    final PurchaseHistoryRecord purchase = iterator.next();
                    check(purchase).subscribe(new rx.functions.Action1<Long>() {
                        public final void call(Long expires) {
                            long time = expires;
                            if (time > System.currentTimeMillis()) {
                                grantPremium(time);
                            } else {
                                degrantPremium();
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        public final void call(Throwable e) {
                        }
                    });
                }
                // An empty history removes premium. For example, a user with no subscription
                // records gets expiry 0 stored and ads switched on.
                if (r.size() == 0)
                    degrantPremium();
            }
        }, new rx.functions.Action1<Throwable>() {
            public final void call(Throwable e) {
            }
        });
    }

    /**
     * The error type that getProductsInfo and getPurchases emit when a billing response fails.
     */
    public static final class BillingException extends Throwable {
        public BillingException(String msg) {
            super();
            o.o.c.g_2.e(msg, "msg");
        }
    }
}
