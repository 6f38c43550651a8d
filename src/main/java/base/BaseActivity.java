package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the app's screens. It is a FragmentActivity, so Glide and the fragment
 * helpers can use any screen.
 */
public class BaseActivity extends AppCompatActivity {
}
