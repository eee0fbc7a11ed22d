// Stand-in for the Instant Developer runtime (com.progamma): the typed value used everywhere.
// Written from the callers in this repository; only the members they use.
// Types: 0 null, 1 integer, 2 float, 3 date (with time), 5 string. Booleans are the integers -1 and 0.
// A date converts to and from a number of days since 1899-12-30 (with fraction), so that date - date gives days.
package com.progamma;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

public class IDVariant implements java.io.Serializable
{
  public static final int NULL = 0, INTEGER = 1, FLOAT = 2, DATE = 3, STRING = 5;
  static final LocalDateTime EPOCH = LocalDateTime.of(1899, 12, 30, 0, 0);

  // shared true (-1) and false (0); they cannot be changed
  public static final IDVariant TRUE = new Const(-1L), FALSE = new Const(0L);

  private static class Const extends IDVariant
  {
    Const(long v) { super(v); }
    public void set(IDVariant v) { throw new UnsupportedOperationException("IDVariant.TRUE/FALSE cannot change"); }
  }

  private int type;
  private Object val; // Long, Double, LocalDateTime or String

  public IDVariant() { }

  public IDVariant(long v) { type = INTEGER; val = v; }

  public IDVariant(double v) { type = FLOAT; val = v; }

  public IDVariant(boolean v) { type = INTEGER; val = v ? -1L : 0L; }

  public IDVariant(String v)
  {
    if (v != null) { type = STRING; val = v; }
  }

  public IDVariant(LocalDateTime v)
  {
    if (v != null) { type = DATE; val = v; }
  }

  public IDVariant(IDVariant v)
  {
    if (v != null) { type = v.type; val = v.val; }
  }

  // the zero of a type (0, 0.0, 1899-12-30, "") or the number converted to it
  public IDVariant(long v, int t)
  {
    this(t == STRING && v == 0 ? new IDVariant("") : new IDVariant(v), t);
  }

  // v converted to type t (a null stays null)
  public IDVariant(IDVariant v, int t)
  {
    if (v == null || v.isNull() || t == NULL) return;
    type = t;
    switch (t)
    {
      case INTEGER: val = v.longValue(); break;
      case FLOAT: val = v.doubleValue(); break;
      case DATE: val = v.dateValue(); if (val == null) type = NULL; break;
      default: type = STRING; val = v.stringValue();
    }
  }

  // from a JDBC value or any Java object
  public static IDVariant of(Object o)
  {
    if (o == null) return new IDVariant();
    if (o instanceof IDVariant) return new IDVariant((IDVariant)o);
    if (o instanceof Boolean) return new IDVariant(((Boolean)o).booleanValue());
    if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte || o instanceof java.math.BigInteger)
      return new IDVariant(((Number)o).longValue());
    if (o instanceof Number) return new IDVariant(((Number)o).doubleValue());
    if (o instanceof java.sql.Timestamp) return new IDVariant(((java.sql.Timestamp)o).toLocalDateTime());
    if (o instanceof java.sql.Date) return new IDVariant(((java.sql.Date)o).toLocalDate().atStartOfDay());
    if (o instanceof java.util.Date) return new IDVariant(new java.sql.Timestamp(((java.util.Date)o).getTime()).toLocalDateTime());
    if (o instanceof LocalDateTime) return new IDVariant((LocalDateTime)o);
    if (o instanceof LocalDate) return new IDVariant(((LocalDate)o).atStartOfDay());
    if (o instanceof java.time.OffsetDateTime) return new IDVariant(((java.time.OffsetDateTime)o).toLocalDateTime());
    if (o instanceof java.sql.Clob)
    {
      try { java.sql.Clob c = (java.sql.Clob)o; return new IDVariant(c.getSubString(1, (int)c.length())); }
      catch (java.sql.SQLException e) { throw new RuntimeException(e); }
    }
    return new IDVariant(o.toString());
  }

  public int getType() { return type; }

  public boolean isNull() { return type == NULL; }

  public void set(IDVariant v)
  {
    type = v == null ? NULL : v.type;
    val = v == null ? null : v.val;
  }

  private boolean isNumeric()
  {
    if (type == INTEGER || type == FLOAT) return true;
    if (type != STRING) return false;
    try { Double.parseDouble(((String)val).trim()); return true; }
    catch (NumberFormatException e) { return false; }
  }

  public double doubleValue()
  {
    switch (type)
    {
      case INTEGER: return (Long)val;
      case FLOAT: return (Double)val;
      case DATE: return ChronoUnit.NANOS.between(EPOCH, (LocalDateTime)val) / 86400e9;
      case STRING:
        try { return Double.parseDouble(((String)val).trim().replace(',', '.')); }
        catch (NumberFormatException e) { return 0; }
      default: return 0;
    }
  }

  public double dblValue() { return doubleValue(); }

  public long longValue()
  {
    if (type == INTEGER) return (Long)val;
    return (long)doubleValue();
  }

  public int intValue() { return (int)longValue(); }

  public boolean booleanValue()
  {
    if (type == STRING)
    {
      String s = ((String)val).trim();
      if (s.equalsIgnoreCase("true")) return true;
      if (!isNumeric()) return false;
    }
    return doubleValue() != 0;
  }

  public boolean isTrue() { return booleanValue(); }

  public boolean isFalse() { return !booleanValue(); }

  public LocalDateTime dateValue()
  {
    switch (type)
    {
      case DATE: return (LocalDateTime)val;
      case INTEGER: case FLOAT:
        return EPOCH.plus(Math.round(doubleValue() * 86400e3), ChronoUnit.MILLIS);
      case STRING:
        String s = ((String)val).trim().replace('T', ' ');
        try
        {
          if (s.length() <= 10) return LocalDate.parse(s).atStartOfDay();
          return LocalDateTime.parse(s.replace(' ', 'T'));
        }
        catch (java.time.format.DateTimeParseException e) { return null; }
      default: return null;
    }
  }

  public String stringValue()
  {
    switch (type)
    {
      case INTEGER: return Long.toString((Long)val);
      case FLOAT:
        double d = (Double)val;
        if (d == Math.rint(d) && Math.abs(d) < 1e15) return Long.toString((long)d);
        return Double.toString(d);
      case DATE:
        LocalDateTime t = (LocalDateTime)val;
        if (t.toLocalTime().equals(LocalTime.MIDNIGHT)) return t.toLocalDate().toString();
        return t.toLocalDate() + " " + t.toLocalTime().withNano(0);
      case STRING: return (String)val;
      default: return "";
    }
  }

  public String toString() { return stringValue(); }

  // nullAsValue: a null equals a null and comes before any value; otherwise a null never compares equal
  public boolean equals(IDVariant v, boolean nullAsValue)
  {
    if (v == null) v = new IDVariant();
    if (isNull() || v.isNull()) return nullAsValue && isNull() && v.isNull();
    return compareTo(v, nullAsValue) == 0;
  }

  public int compareTo(IDVariant v, boolean nullAsValue)
  {
    if (v == null) v = new IDVariant();
    if (isNull() || v.isNull()) return (isNull() ? 0 : 1) - (v.isNull() ? 0 : 1);
    if (type == DATE || v.type == DATE)
    {
      LocalDateTime a = dateValue(), b = v.dateValue();
      if (a != null && b != null) return a.compareTo(b);
    }
    if ((type != STRING || v.type != STRING) && isNumeric() && v.isNumeric())
      return Double.compare(doubleValue(), v.doubleValue());
    return stringValue().compareTo(v.stringValue());
  }

  public boolean equals(Object o)
  {
    if (o instanceof IDVariant) return equals((IDVariant)o, true);
    if (o == null) return isNull();
    return equals(IDVariant.of(o), true);
  }

  public int hashCode()
  {
    if (isNull()) return 0;
    if (type == DATE) return val.hashCode();
    if (isNumeric() && type != STRING) return Double.hashCode(doubleValue());
    return stringValue().hashCode();
  }
}
