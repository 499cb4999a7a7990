package com.ui.activity;

/**
 * The editor host for landscape designs: the same screen as EditorActivity, declared as its own
 * activity so that it can be locked to landscape. The option screens name it in their result
 * intents when the chosen design is landscape.
 */
public class LandScapEditorActivity extends EditorActivity {
}
