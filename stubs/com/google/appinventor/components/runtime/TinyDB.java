// Stand-in for App Inventor's TinyDB: in place of the phone's app storage it reads
// TinyDB1.properties in the working directory.
package com.google.appinventor.components.runtime;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class TinyDB implements Component {
  private final Form form;

  public TinyDB(Form container) {
    form = container;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /** The value stored under the tag, or valueIfTagNotThere when there is none. */
  public Object GetValue(String tag, Object valueIfTagNotThere) throws IOException {
    Properties stored = new Properties();
    File file = new File("TinyDB1.properties");
    if (file.exists()) {
      try (Reader reader = new FileReader(file)) {
        stored.load(reader);
      }
    }
    // Values come back as the file's text here; App Inventor's TinyDB decodes the JSON it stored.
    return stored.containsKey(tag) ? stored.getProperty(tag) : valueIfTagNotThere;
  }
}
