/*
 * Names three outcome states: success, error and still loading.
 */
package com.lordavex.fast.simplevpnpro.repositories;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
