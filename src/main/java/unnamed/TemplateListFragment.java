package unnamed;

import android.content.Intent;

import com.ui.activity.EditActivity;

/**
 * A list of online templates; the tapped template becomes selectedTemplate and is opened in the
 * editor by its JSON id.
 */
public class TemplateListFragment extends ProgressFragment2 {
    public JsonListObj selectedTemplate;

    /**
     * Opens the editor on the online template with this JSON id, with the selected template's
     * sample picture and size for the loading preview.
     */
    public static void loadTemplate(TemplateListFragment fragment, Integer jsonId) {
        if (jsonId == null || !AppUtils.isContextUsable(fragment.activity)) {
            return;
        }
        JsonListObj template = fragment.selectedTemplate;
        Intent intent = new Intent(fragment.activity, EditActivity.class);
        intent.putExtra("is_offline", 0);
        intent.putExtra("json_id", jsonId.intValue());
        if (template != null) {
            intent.putExtra("sample_img", template.getSampleImg());
            intent.putExtra("sample_width", template.getWidth());
            intent.putExtra("sample_height", template.getHeight());
            if (template.getIsFree() != null) {
                intent.putExtra("is_free_template", template.getIsFree().intValue());
            }
        }
        fragment.startActivity(intent);
    }
}
