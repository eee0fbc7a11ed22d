// Stand-in for the Instant Developer runtime (com.progamma): the library functions.
// Written from the callers in this repository; only the members they use.
package com.progamma;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Static helpers for arithmetic, dates, strings, SQL literals and JSON. Arithmetic keeps a long
 * result only when both sides are INTEGER and otherwise works in doubles. A date plus or minus a
 * number moves by fractional days rounded to the millisecond, so 1.5 adds 36 hours. Sub, Mul, Abs,
 * the date parts, DateAdd, Left, Lower, Trim and Replace give null for a null input, while Find
 * gives 0 and ToString an empty string. CSql writes a date at midnight as {d ...}, any other date
 * as {ts ...} to the second, and an empty float as 0. JSON numbers written without a fraction,
 * such as 5 but not 5.0, become longs, and the rest become doubles.
 */
public class IDL
{
  // ---- numbers, and + - * on dates and strings ----
  // a string on either side concatenates (null as ""); otherwise a null gives null
  public static IDVariant Add(IDVariant a, IDVariant b)
  {
    if (is(a, IDVariant.STRING) || is(b, IDVariant.STRING))
      return new IDVariant(a.stringValue() + b.stringValue());
    if (IsNull(a) || IsNull(b)) return new IDVariant();
    if (is(a, IDVariant.DATE) && !is(b, IDVariant.DATE)) return addDays(a, b.doubleValue());
    if (is(b, IDVariant.DATE) && !is(a, IDVariant.DATE)) return addDays(b, a.doubleValue());
    if (is(a, IDVariant.INTEGER) && is(b, IDVariant.INTEGER)) return new IDVariant(a.longValue() + b.longValue());
    return new IDVariant(a.doubleValue() + b.doubleValue());
  }

  // date - date gives days with fraction; date - number gives a date
  public static IDVariant Sub(IDVariant a, IDVariant b)
  {
    if (IsNull(a) || IsNull(b)) return new IDVariant();
    if (is(a, IDVariant.DATE) && !is(b, IDVariant.DATE)) return addDays(a, -b.doubleValue());
    if (is(a, IDVariant.INTEGER) && is(b, IDVariant.INTEGER)) return new IDVariant(a.longValue() - b.longValue());
    return new IDVariant(a.doubleValue() - b.doubleValue());
  }

  public static IDVariant Mul(IDVariant a, IDVariant b)
  {
    if (IsNull(a) || IsNull(b)) return new IDVariant();
    if (is(a, IDVariant.INTEGER) && is(b, IDVariant.INTEGER)) return new IDVariant(a.longValue() * b.longValue());
    return new IDVariant(a.doubleValue() * b.doubleValue());
  }

  public static IDVariant Abs(IDVariant a)
  {
    if (IsNull(a)) return new IDVariant();
    if (is(a, IDVariant.INTEGER)) return new IDVariant(Math.abs(a.longValue()));
    return new IDVariant(Math.abs(a.doubleValue()));
  }

  public static boolean IsNull(IDVariant a)
  {
    return a == null || a.isNull();
  }

  public static IDVariant NullValue(IDVariant a, IDVariant ifNull)
  {
    return new IDVariant(IsNull(a) ? ifNull : a);
  }

  public static IDVariant ToString(IDVariant a)
  {
    return new IDVariant(IsNull(a) ? "" : a.stringValue());
  }

  public static IDVariant ToInteger(IDVariant a)
  {
    return new IDVariant(a, IDVariant.INTEGER);
  }

  public static IDVariant ToFloat(IDVariant a)
  {
    return new IDVariant(a, IDVariant.FLOAT);
  }

  // ---- dates ----
  public static IDVariant Now()
  {
    return new IDVariant(LocalDateTime.now().withNano(0));
  }

  public static IDVariant Today()
  {
    return new IDVariant(LocalDate.now().atStartOfDay());
  }

  public static IDVariant ToDate(IDVariant year, IDVariant month, IDVariant day)
  {
    return new IDVariant(LocalDate.of(year.intValue(), month.intValue(), day.intValue()).atStartOfDay());
  }

  public static IDVariant Year(IDVariant d)
  {
    return IsNull(d) ? new IDVariant() : new IDVariant(d.dateValue().getYear());
  }

  public static IDVariant Hour(IDVariant d)
  {
    return IsNull(d) ? new IDVariant() : new IDVariant(d.dateValue().getHour());
  }

  public static IDVariant Minute(IDVariant d)
  {
    return IsNull(d) ? new IDVariant() : new IDVariant(d.dateValue().getMinute());
  }

  // interval: "m" months, otherwise days ("d")
  public static IDVariant DateAdd(IDVariant interval, IDVariant number, IDVariant date)
  {
    if (IsNull(number) || IsNull(date) || date.dateValue() == null) return new IDVariant();
    LocalDateTime t = date.dateValue();
    long n = number.longValue();
    t = interval.stringValue().equalsIgnoreCase("m") ? t.plusMonths(n) : t.plusDays(n);
    return new IDVariant(t);
  }

  // ---- strings ----
  // 1-based position of what in s, from start; 0 when absent
  public static IDVariant Find(IDVariant s, IDVariant what)
  {
    return Find(s, what, new IDVariant(1L));
  }

  public static IDVariant Find(IDVariant s, IDVariant what, IDVariant start)
  {
    if (IsNull(s) || IsNull(what)) return new IDVariant(0L);
    int from = Math.max(start.intValue(), 1) - 1;
    return new IDVariant(s.stringValue().indexOf(what.stringValue(), from) + 1);
  }

  public static IDVariant Left(IDVariant s, IDVariant n)
  {
    if (IsNull(s)) return new IDVariant();
    String t = s.stringValue();
    return new IDVariant(t.substring(0, Math.max(0, Math.min(n.intValue(), t.length()))));
  }

  public static IDVariant Lower(IDVariant s)
  {
    return IsNull(s) ? new IDVariant() : new IDVariant(s.stringValue().toLowerCase());
  }

  public static IDVariant Trim(IDVariant s, boolean left, boolean right)
  {
    if (IsNull(s)) return new IDVariant();
    String t = s.stringValue();
    if (left) t = t.replaceAll("^\\s+", "");
    if (right) t = t.replaceAll("\\s+$", "");
    return new IDVariant(t);
  }

  public static IDVariant Replace(IDVariant s, IDVariant what, IDVariant with)
  {
    if (IsNull(s)) return new IDVariant();
    if (IsNull(what) || what.stringValue().length() == 0) return new IDVariant(s.stringValue());
    return new IDVariant(s.stringValue().replace(what.stringValue(), IsNull(with) ? "" : with.stringValue()));
  }

  // replaces |1, |2 ... with the arguments (the highest number first, so |1 is not taken for |11)
  public static IDVariant FormatMessage(IDVariant msg, IDVariant... args)
  {
    String s = msg.stringValue();
    for (int i = args.length; i >= 1; i--)
      s = s.replace("|" + i, IsNull(args[i - 1]) ? "" : args[i - 1].stringValue());
    return new IDVariant(s);
  }

  // ---- SQL ----
  // a literal for the connection's database (SQL Server dialect):
  // type 0/5 string in quotes, 1 integer, 2 float, 3 date {d ...} or datetime {ts ...}; NULL for a null
  public static String CSql(IDVariant v, int type, IDConnection conn)
  {
    if (IsNull(v)) return "NULL";
    switch (type)
    {
      case 1:
        return Long.toString(v.longValue());
      case 2:
        return v.stringValue().length() == 0 ? "0" : java.math.BigDecimal.valueOf(v.doubleValue()).stripTrailingZeros().toPlainString();
      case 3:
      {
        LocalDateTime t = v.dateValue();
        if (t == null) return "NULL";
        if (t.toLocalTime().toSecondOfDay() == 0 && t.getNano() == 0)
          return "{d '" + t.toLocalDate() + "'}";
        return "{ts '" + t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) + "'}";
      }
      default:
        return "'" + v.stringValue().replace("'", "''") + "'";
    }
  }

  // ---- JSON (parsed with gson): objects become IDMap, arrays IDArray ----
  public static Object JSON_Parse(String text)
  {
    return fromJson(com.google.gson.JsonParser.parseString(text));
  }

  private static Object fromJson(com.google.gson.JsonElement v)
  {
    if (v.isJsonObject())
    {
      IDMap m = new IDMap();
      for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : v.getAsJsonObject().entrySet())
        m.set_Object(new IDVariant(e.getKey()), fromJson(e.getValue()));
      return m;
    }
    if (v.isJsonArray())
    {
      IDArray a = new IDArray();
      for (com.google.gson.JsonElement e : v.getAsJsonArray())
        a.add_Object(fromJson(e));
      return a;
    }
    if (v.isJsonNull()) return new IDVariant();
    com.google.gson.JsonPrimitive p = v.getAsJsonPrimitive();
    if (p.isString()) return new IDVariant(p.getAsString());
    if (p.isBoolean()) return new IDVariant(p.getAsBoolean());
    java.math.BigDecimal d = p.getAsBigDecimal();
    if (d.scale() <= 0) return new IDVariant(d.longValue());
    return new IDVariant(d.doubleValue());
  }

  // ---- helpers ----
  private static boolean is(IDVariant v, int type)
  {
    return v != null && v.getType() == type;
  }

  private static IDVariant addDays(IDVariant date, double days)
  {
    return new IDVariant(date.dateValue().plusNanos(Math.round(days * 86400e3) * 1000000L));
  }
}
