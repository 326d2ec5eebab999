package mellero.monish.supervisorchecklist.com.mungiengineerspvtltd.dataholder;

import android.content.Context;

/**
 * Session holder of a screen: it keeps the context that it was made for.
 */
public class DataHolder {
    private Context context;

    /**
     * Keeps the given reference as is; a null context is accepted without a check.
     */
    public DataHolder(Context context) {
        this.context = context;
    }
}
