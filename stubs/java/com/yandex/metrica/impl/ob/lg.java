// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name lg): converts crash metadata; none gives no entries.
package com.yandex.metrica.impl.ob;

import java.util.Map;

public class lg {
    public us.e[] a(Map<String, String> metadata) {
        if (metadata == null) return new us.e[0];
        us.e[] entries = new us.e[metadata.size()];
        int i = 0;
        for (Map.Entry<String, String> item : metadata.entrySet()) {
            us.e entry = new us.e();
            if (item.getKey() != null) entry.a = item.getKey();
            if (item.getValue() != null) entry.b = item.getValue();
            entries[i++] = entry;
        }
        return entries;
    }
}
