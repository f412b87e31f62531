/*
 * Declares a single operation that takes no arguments and returns nothing at all.
 */
package com.lordevia.careplan.presenter.interfacedo;

public interface RegisterStepK {

    void reisgterStepK();
}
