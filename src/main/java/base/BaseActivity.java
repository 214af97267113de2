package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the calculator screens: an AppCompat activity whose screen toolbar is its action bar.
 */
public class BaseActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * The same as setToolbar, under the name other screens call it by.
     */
    public void setupToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }
}
