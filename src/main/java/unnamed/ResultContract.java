package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Contract of a launcher registered with registerForActivityResult. Kind 1 starts the given
 * intent for a result and hands back its result code and data as an ActivityResultData.
 */
public final class ResultContract extends ActivityResultContract<Intent, ActivityResultData> {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResultData parseResult(int resultCode, Intent intent) {
        return new ActivityResultData(resultCode, intent);
    }
}
