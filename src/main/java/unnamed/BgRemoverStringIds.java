/*
 * Gathers the background remover's string resource ids from the generated R class; each value is a
 * resource id, not text, so callers turn it into a string through a Context, for example with
 * getString.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

/** Strings of the background remover. */
public final class BgRemoverStringIds {
    public static final int app_name = R.string.app_name;
    public static final int obBgRemoverBottomSheetFirstDetails = R.string.obBgRemoverBottomSheetFirstDetails;
    public static final int obBgRemoverBottomSheetFirstNoteText = R.string.obBgRemoverBottomSheetFirstNoteText;
    public static final int obBgRemoverErrorFailedToLoadText = R.string.obBgRemoverErrorFailedToLoadText;
    public static final int obBgRemoverErrorNoImage = R.string.obBgRemoverErrorNoImage;
    public static final int obBgRemoverErrorNoInternetConnectionText = R.string.obBgRemoverErrorNoInternetConnectionText;
    public static final int obBgRemoverErrorSomethingWrongText = R.string.obBgRemoverErrorSomethingWrongText;
    public static final int obBgRemoverPleaseWaitProgressDialogText = R.string.obBgRemoverPleaseWaitProgressDialogText;
    /**
     * The three processing stages each have their own resource, so each stage can show a different
     * text.
     */
    public static final int obBgRemoverProcessingStage1Text = R.string.obBgRemoverProcessingStage1Text;
    public static final int obBgRemoverProcessingStage2Text = R.string.obBgRemoverProcessingStage2Text;
    public static final int obBgRemoverProcessingStage3Text = R.string.obBgRemoverProcessingStage3Text;
    /**
     * This too is a string resource id, not a provider; code that needs its text must resolve it
     * through a Context first.
     */
    public static final int obBgRemover_content_provider = R.string.obBgRemover_content_provider;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private BgRemoverStringIds() {
    }
}
