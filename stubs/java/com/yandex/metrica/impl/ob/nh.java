// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name nh): a two-way converter between a model and its report message.
package com.yandex.metrica.impl.ob;

public interface nh {
    /** Message to model. */
    Object a(Object message);

    /** Model to message. */
    Object b(Object model);
}
