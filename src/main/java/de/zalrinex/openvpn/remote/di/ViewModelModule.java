/*
 * Declares the bindings behind the view model map. ViewModelFactory is bound as the
 * ViewModelProvider.Factory, and eight annotated methods each pair a screen's view model class
 * with an instance of it. In every method the annotation's class equals the parameter type, so
 * looking up a class yields a model of that same class.
 */
package de.zalrinex.openvpn.remote.di;

import com.lordavex.fast.simplevpnpro.ui.connectinfo.ConnectInfoViewModel;
import com.lordavex.fast.simplevpnpro.ui.curlocation.CurLocationViewModel;
import com.lordavex.fast.simplevpnpro.ui.getpremium.GetPremiumViewModel;
import com.lordavex.fast.simplevpnpro.ui.home.HomeViewModel;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingViewModel;
import com.lordavex.fast.simplevpnpro.ui.locations.LocationsViewModel;
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyViewModel;
import com.lordavex.fast.simplevpnpro.ui.send.SendViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Each annotated method maps a view model class to itself as a ViewModel. A map holds one entry per
 * class key, so each class may appear only once.
 */
public interface ViewModelModule {

    /**
     * Binds ViewModelFactory as the ViewModelProvider.Factory implementation.
     */
    ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * To add a screen, add one more method like this, with the same class in the annotation and
     * the parameter, and a key no other method uses.
     */
    @ViewModelKey(SendViewModel.class)
    ViewModel getSendViewModel(SendViewModel viewModel);

    @ViewModelKey(PrivacyViewModel.class)
    ViewModel privacyViewModel(PrivacyViewModel viewModel);

    @ViewModelKey(GetPremiumViewModel.class)
    ViewModel getPremiumViewModel(GetPremiumViewModel viewModel);

    @ViewModelKey(ConnectInfoViewModel.class)
    ViewModel getConnectInfoViewModel(ConnectInfoViewModel viewModel);

    /**
     * LocationsViewModel and CurLocationViewModel are distinct classes, so their entries are
     * separate keys and never replace each other.
     */
    @ViewModelKey(LocationsViewModel.class)
    ViewModel locationsViewModel(LocationsViewModel viewModel);

    @ViewModelKey(HomeViewModel.class)
    ViewModel homeViewModel(HomeViewModel viewModel);

    @ViewModelKey(CurLocationViewModel.class)
    ViewModel curLocationViewModel(CurLocationViewModel viewModel);

    /**
     * Entries are looked up by class key, so the order of these methods has no effect on which
     * view model a lookup returns.
     */
    @ViewModelKey(LoadingViewModel.class)
    ViewModel loadingViewModel(LoadingViewModel viewModel);
}
