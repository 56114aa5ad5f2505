package de.zalrinex.openvpn.remote.di;

import com.lordavex.fast.simplevpnpro.ui.connectinfo.ConnectInfoViewModel;
import com.lordavex.fast.simplevpnpro.ui.curlocation.CurLocationViewModel;
import com.lordavex.fast.simplevpnpro.ui.getpremium.GetPremiumViewModel;
import com.lordavex.fast.simplevpnpro.ui.home.HomeViewModel;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingViewModel;
import com.lordavex.fast.simplevpnpro.ui.locations.LocationsViewModel;
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyViewModel;
import com.lordavex.fast.simplevpnpro.ui.send.SendViewModel;

import i.q.e0;
import i.q.g0;

/**
 * Each annotated method maps a view model class to itself as an e0. A map holds one entry per
 * class key, so each class may appear only once.
 */
public interface ViewModelModule {

    /**
     * Binds ViewModelFactory as the g0 implementation.
     */
    g0 bindViewModelFactory(ViewModelFactory factory);

    /**
     * The key should be the class of the parameter; any other class files the view model under the
     * wrong key.
     */
    @ViewModelKey(SendViewModel.class)
    e0 getSendViewModel(SendViewModel viewModel);

    @ViewModelKey(PrivacyViewModel.class)
    e0 privacyViewModel(PrivacyViewModel viewModel);

    @ViewModelKey(GetPremiumViewModel.class)
    e0 getPremiumViewModel(GetPremiumViewModel viewModel);

    @ViewModelKey(ConnectInfoViewModel.class)
    e0 getConnectInfoViewModel(ConnectInfoViewModel viewModel);

    @ViewModelKey(LocationsViewModel.class)
    e0 locationsViewModel(LocationsViewModel viewModel);

    @ViewModelKey(HomeViewModel.class)
    e0 homeViewModel(HomeViewModel viewModel);

    @ViewModelKey(CurLocationViewModel.class)
    e0 curLocationViewModel(CurLocationViewModel viewModel);

    @ViewModelKey(LoadingViewModel.class)
    e0 loadingViewModel(LoadingViewModel viewModel);
}
