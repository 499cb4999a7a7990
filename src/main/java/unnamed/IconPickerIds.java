package unnamed;

import com.nra.productmarketingmaker.R;

/** View ids of the icon picker's search suggestion row. */
public final class IconPickerIds {
    public static final int image_LeftArrow = R.id.image_LeftArrow;
    public static final int image_SearchIcon = R.id.image_SearchIcon;
    public static final int linear_SuggestionWord = R.id.linear_SuggestionWord;
    public static final int text_SuggestionWord = R.id.text_SuggestionWord;
}
