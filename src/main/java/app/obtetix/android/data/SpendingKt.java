package app.obtetix.android.data;

import java.util.List;

import unnamed.aa4;

public final class SpendingKt {
    /** Converte uma data ISO (yyyy-MM-dd) para dd/MM/yyyy. Entradas sem três partes voltam como vieram. */
    public static final String brDate(String iso) {
        List parts = aa4.o0(iso, new String[]{"-"});
        // Only exactly three dash-separated parts are rearranged; a yyyy-MM value comes back
        // unchanged.
        if (parts.size() != 3) return iso;
        String dd = aa4.v0(2, (String) parts.get(2));
        StringBuilder sb = new StringBuilder();
        sb.append(dd).append("/").append(parts.get(1)).append("/");
        return sb.append(parts.get(0)).toString();
    }
}
