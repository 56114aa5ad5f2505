/*
 * Checks a feedback message and sends it, with the contact email, through Webservice. A status
 * string is published on text for the UI. Messages that are too short are turned away locally
 * without a network call. Otherwise the response LiveData from feedback is observed under the
 * caller's lifecycle owner, and its outcome becomes a success or an error message.
 */
package com.lordavex.fast.simplevpnpro.ui.send;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.entities.Feedback;
import com.lordavex.fast.simplevpnpro.repositories.ApiErrorResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiSuccessResponse;
import com.lordavex.fast.simplevpnpro.services.Webservice;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import o.o.c.g_2;

public final class SendViewModel extends ViewModel {

    private final Webservice webservice;
    /**
     * _text is the private mutable source, and text exposes the same object as read-only LiveData,
     * so only this class can post statuses.
     */
    private final MutableLiveData<String> _text;
    private final LiveData<String> text;

    public SendViewModel(Webservice aWebservice) {
        g_2.e(aWebservice, "webservice");

        webservice = aWebservice;
        _text = new MutableLiveData<>();
        text = _text;
    }

    public final LiveData<String> getText() {
        return text;
    }

    public final void send(LifecycleOwner owner, String text, String email) {
        g_2.e(owner, "owner");
        g_2.e(text, "text");
        g_2.e(email, "email");

        // Messages under four characters stop here with a prompt and never reach the webservice.
        // For example, "abc" (length 3) is rejected, while "help" (length 4) goes on.
        if (text.length() < 4) {
            _text.setValue("Please describe the problem");
            return;
        }

        // Delivery follows owner's lifecycle, so responses only reach the observer while owner is
        // active. Each send call registers its own observer.
        webservice.feedback(new Feedback(email, text)).observe(owner, new Observer<ApiResponse<Object>>() {
            public final void onChanged(ApiResponse<Object> response) {
                if (response instanceof ApiSuccessResponse<?>) {
                    _text.setValue("Sended");
                } else if (response instanceof ApiErrorResponse<?>) {
                    _text.setValue("Send error, please try later");
                }
            }
        });
    }
}
