package app.base;

import androidx.activity.ComponentActivity;

/**
 * Base of the app's Compose activities (gate, portal list, login form, initial load, home).
 */
public abstract class BaseActivity extends ComponentActivity {
}
