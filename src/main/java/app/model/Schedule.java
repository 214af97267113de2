/*
 * Holds a schedule's tally. rate is read from the static PmsbTabFactory.defaultRate each time an
 * instance is built, and each instance gets its own payment and event lists.
 */
package app.model;

import app.finance.PmsbTabFactory;
import java.util.ArrayList;

public final class Schedule {
  public int index = 0;
  public java.math.BigDecimal rate = PmsbTabFactory.defaultRate;
  public int count = 0;
  public java.math.BigDecimal total = java.math.BigDecimal.ZERO;
  public String label = "";
  public ArrayList payments = new ArrayList();
  public ArrayList events = new ArrayList();
}
