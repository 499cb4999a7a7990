package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonListObj;
import unnamed.MultiPageJsonList;
import unnamed.TextJson2;

/** Job 4: a template's preview fetches its design (getJsonData) on Edit and hands it to EditorActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditTemplateTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void editFetchesTheDesignAndOpensTheEditor() throws Exception {
        // As HomeFragment.openEditor starts the preview of a server template.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("is_offline", 0);
        intent.putExtra("json_id", 101);
        intent.putExtra("sample_img", "card_101.png");
        intent.putExtra("sample_width", 1050f);
        intent.putExtra("sample_height", 600f);
        intent.putExtra("is_free_template", 1);
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();

        edit.findViewById(R.id.btnEdit).performClick();
        TestBackend.idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);

        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        MultiPageJsonList design = (MultiPageJsonList) bundle.getSerializable("multiple_page_json_obj");
        assertNotNull(design);
        JsonListObj page = (JsonListObj) design.getJsonListObjArrayList().get(0);
        assertEquals("Modern business card", ((TextJson2) page.getTextJson().get(0)).getText());
        assertEquals(true, bundle.getBoolean("is_fresh_card"));
    }
}
