package app;

/**
 * The data-binding BR class of the app package (written by hand, as no processor runs): one id per
 * binding variable, passed to ViewDataBinding.setVariable. _all is 0; the variables follow in
 * alphabetical order of all variable names of the app's layouts (item 1, relation 2,
 * viewModel 3), so every BR class of the app gives a name the same id.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int relation = 2;

  public static final int viewModel = 3;
}
