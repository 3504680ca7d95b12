package app.obtetix.android;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int bg = 2131099681;

    public static int brand = 2131099683;

    public static int icon_bg = 2131099715;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_foreground = 2131230839;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
  }

  public static final class raw {
    private raw() {}

    public static int app_ca = 2131623936;
  }

  public static final class style {
    private style() {}

    public static int Theme_Obtetix = 2131755278;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 2131886080;

    public static int file_paths = 2131886081;

    public static int network_security_config = 2131886082;
  }
}
