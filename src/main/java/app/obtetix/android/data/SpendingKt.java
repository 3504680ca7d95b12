package app.obtetix.android.data;

import java.util.List;

import kotlin.text.StringsKt;

public final class SpendingKt {
    /** Converte uma data ISO (yyyy-MM-dd) para dd/MM/yyyy. Entradas sem três partes voltam como vieram. */
    public static final String brDate(String iso) {
        List<String> parts = StringsKt.split(iso, new String[]{"-"}, false, 0);
        // Only exactly three dash-separated parts are rearranged; a yyyy-MM value comes back
        // unchanged.
        if (parts.size() != 3) return iso;
        String dd = StringsKt.take(parts.get(2), 2);
        StringBuilder sb = new StringBuilder();
        sb.append(dd).append("/").append(parts.get(1)).append("/");
        return sb.append(parts.get(0)).toString();
    }
}
