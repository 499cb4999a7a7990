package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: an AppCompatActivity, so every screen gets the support fragment
 * manager and action bar that the subclasses use.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
