package androidx.databinding;

/**
 * Generated per app by the data binding compiler: one getter per class holding instance binding
 * adapters. The app's binding adapters (WebViewBindingAdapter) are all static, so it declares none.
 */
public interface DataBindingComponent {
}
