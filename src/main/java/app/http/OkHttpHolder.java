package app.http;

import f.A;

public class OkHttpHolder {

  public static A client;

  public static A getClient() {
    synchronized (OkHttpHolder.class) {
      if (client == null) {
        client = new A();
      }
    }
    return client;
  }
}
