/*
 * Drives the premium purchase screen. Availability, premium status and subscriptions are LiveData
 * taken straight from BillingService and ConfigRepository at construction, while isInProccess is
 * owned here and toggled by buy. buy logs the click, raises the in-process flag and fetches
 * product details, then launches the billing dialog on the main-thread executor for each product
 * matching the requested name and logs whether the launch result was zero. A fetch error shows a
 * toast and clears the flag.
 */
package com.lordavex.fast.simplevpnpro.ui.getpremium;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.R;
import com.lordavex.fast.simplevpnpro.entities.Subscription;
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import o.o.c.g_2;

import rx.functions.Action1;

public final class GetPremiumViewModel extends ViewModel {
   private final LiveData<List<Subscription>> subscriptions;
   /**
    * Mutable backing for isInProccess, starting at false; it is set with setValue, which LiveData
    * allows only on the main thread, so buy and its callbacks rely on running there.
    */
   private final MutableLiveData<Boolean> _isInProccess;
   private final LiveData<Boolean> isInProccess;
   private final LiveData<Boolean> isAvailable;
   private final LiveData<Boolean> isPremiumEnable;
   private final SettingRepository settingRepository;
   private final ConfigRepository configRepository;
   final BillingService billingService;
   final Context context;
   final LogService logService;
   final AppExecutors appExecutors;

   public GetPremiumViewModel(SettingRepository settingRepository, ConfigRepository configRepository, BillingService billingService, Context context, LogService logService, AppExecutors appExecutors) {
      super();
      g_2.e(settingRepository, "settingRepository");
      g_2.e(configRepository, "configRepository");
      g_2.e(billingService, "billingService");
      g_2.e(context, "context");
      g_2.e(logService, "logService");
      g_2.e(appExecutors, "appExecutors");
      this.settingRepository = settingRepository;
      this.configRepository = configRepository;
      this.billingService = billingService;
      this.context = context;
      this.logService = logService;
      this.appExecutors = appExecutors;
      Boolean inProcess = false;
      this._isInProccess = new MutableLiveData<>(inProcess);
      this.isInProccess = this._isInProccess;
      this.isAvailable = billingService.isAvailable();
      this.isPremiumEnable = billingService.isPremiumEnabled();
      this.subscriptions = configRepository.getSubscriptions();
   }

   public final void buy(final String name, final Activity activity) {
      g_2.e(name, "name");
      g_2.e(activity, "activity");
      // One Bundle is shared by the click event and the later result event, so both carry the
      // requested name.
      final Bundle params = new Bundle();
      params.putString("name", name);
      this.logService.analyticLog("no_ads_screen_buy_clicked", params);
      this._isInProccess.setValue(true);
      this.billingService.getProductsInfo().subscribe(new Action1<List<? extends SkuDetails>>() {
         @Override
         public final void call(List<? extends SkuDetails> list) {
            // The flag is cleared as soon as any list arrives, before matching; an empty list
            // returns here with nothing more done, and a null list skips all handling.
            GetPremiumViewModel.this._isInProccess.setValue(false);
            if(list != null) {
               if(list.size() == 0) {
                  return;
               }

               for (final SkuDetails skuDetail : list) {
                  // Every product that passes the check against name posts its own dialog launch,
                  // so two matches would open two dialogs.
                  if(g_2.a(skuDetail.a(), name)) {
                     // The billing dialog needs the Activity and does UI work, so it runs through
                     // the main-thread executor rather than inside the callback.
                     GetPremiumViewModel.this.appExecutors.mainThread().execute(new Runnable() {
                        @Override
                        public final void run() {
                           LogService service;
                           String event;
                           // A zero result counts as success: the user sees a wait-for-result
                           // toast and no_ads_screen_buy_ok is logged; any other value logs
                           // no_ads_screen_buy_not_ok.
                           if(GetPremiumViewModel.this.billingService.showBillingDialog(activity, skuDetail).a == 0) {
                              Toast.makeText(GetPremiumViewModel.this.context, R.string.m_wait_purshase_result, Toast.LENGTH_SHORT).show();
                              params.putString("name", name);
                              service = GetPremiumViewModel.this.logService;
                              event = "no_ads_screen_buy_ok";
                           } else {
                              params.putString("name", name);
                              service = GetPremiumViewModel.this.logService;
                              event = "no_ads_screen_buy_not_ok";
                           }

                           service.analyticLog(event, params);
                        }
                     });
                  }
               }

               GetPremiumViewModel.this._isInProccess.setValue(false);
            }

         }
      }, new Action1<Throwable>() {
         @Override
         public final void call(Throwable throwable) {
            // The error toast uses the activity passed to buy, and the flag is reset so the screen
            // leaves its busy state.
            Toast.makeText(activity, R.string.m_error_fetch_data, Toast.LENGTH_SHORT).show();
            throwable.printStackTrace();
            GetPremiumViewModel.this._isInProccess.setValue(false);
         }
      });
   }

   public final LiveData<List<Subscription>> getSubscriptions() {
      return this.subscriptions;
   }

   /**
    * Exposes the mutable backing, letting callers set the flag directly, unlike the read-only
    * isInProccess.
    */
   public final MutableLiveData<Boolean> get_isInProccess() {
      return this._isInProccess;
   }

   public final LiveData<Boolean> isAvailable() {
      return this.isAvailable;
   }

   public final LiveData<Boolean> isInProccess() {
      return this.isInProccess;
   }

   public final LiveData<Boolean> isPremiumEnable() {
      return this.isPremiumEnable;
   }
}
