/*
 * Translates result codes into output codes through two static lookups, one for internal codes and
 * one for third-party SDK codes, and declares a set of code string constants. Each lookup runs a
 * chain of string comparisons, returns an empty string for its success code and a fixed code for
 * null or empty input, and otherwise puts a leading digit on the unmatched input. The two methods
 * share no state and can be called in any order.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

public class ResultCodeMapper
{
  /**
   * Neither mapping method reads these constants, since both compare against string literals, so
   * changing a constant's value does not change what either method returns.
   */
  public static final String CODE_0 = "0";
  public static final String CODE_0000 = "0000";
  public static final String CODE_0001 = "0001";
  public static final String CODE_0002 = "0002";
  public static final String CODE_0003 = "0003";
  public static final String CODE_0004 = "0004";
  public static final String CODE_0005 = "0005";
  public static final String CODE_0006 = "0006";
  public static final String CODE_0007 = "0007";
  public static final String CODE_0008 = "0008";
  public static final String CODE_0009 = "0009";
  public static final String CODE_0010 = "0010";
  public static final String CODE_0011 = "0011";
  public static final String CODE_0012 = "0012";
  public static final String CODE_0013 = "0013";
  public static final String CODE_0014 = "0014";
  public static final String CODE_0015 = "0015";
  public static final String CODE_0016 = "0016";
  public static final String CODE_0017 = "0017";
  public static final String CODE_0018 = "0018";
  public static final String CODE_0019 = "0019";
  public static final String CODE_0020 = "0020";
  public static final String CODE_0021 = "0021";
  public static final String CODE_0022 = "0022";
  public static final String CODE_0023 = "0023";
  public static final String CODE_0024 = "0024";
  public static final String CODE_0025 = "0025";
  public static final String CODE_0026 = "0026";
  public static final String CODE_0027 = "0027";
  public static final String CODE_0028 = "0028";
  public static final String CODE_0029 = "0029";
  public static final String CODE_0030 = "0030";
  public static final String CODE_0031 = "0031";
  public static final String CODE_0032 = "0032";
  public static final String CODE_0033 = "0033";
  public static final String CODE_0034 = "0034";
  public static final String CODE_0035 = "0035";
  public static final String CODE_0036 = "0036";
  public static final String CODE_0040 = "0040";
  public static final String CODE_0041 = "0041";
  public static final String CODE_0042 = "0042";
  public static final String CODE_0043 = "0043";
  public static final String CODE_0044 = "0044";
  public static final String CODE_0045 = "0045";
  public static final String CODE_0046 = "0046";
  public static final String CODE_0047 = "0047";
  public static final String CODE_0048 = "0048";
  public static final String CODE_0049 = "0049";
  public static final String CODE_0050 = "0050";
  public static final String CODE_0051 = "0051";
  public static final String CODE_0052 = "0052";
  public static final String CODE_0053 = "0053";
  public static final String CODE_0054 = "0054";
  public static final String CODE_0055 = "0055";
  public static final String CODE_0056 = "0056";
  public static final String CODE_1 = "1";
  public static final String CODE_10000 = "10000";
  /**
   * Each _ALT constant holds the same string as the constant before it, so code that compares by
   * value cannot tell the two apart.
   */
  public static final String CODE_10000_ALT = "10000";
  public static final String CODE_10001 = "10001";
  public static final String CODE_10001_ALT = "10001";
  public static final String CODE_10002 = "10002";
  public static final String CODE_10002_ALT = "10002";
  public static final String CODE_10003 = "10003";
  public static final String CODE_10003_ALT = "10003";
  public static final String CODE_10004 = "10004";
  public static final String CODE_10004_ALT = "10004";
  public static final String CODE_10005 = "10005";
  public static final String CODE_10006 = "10006";
  public static final String CODE_10007 = "10007";
  public static final String CODE_10008 = "10008";
  public static final String CODE_10009 = "10009";
  public static final String CODE_1003 = "1003";
  public static final String CODE_10010 = "10010";
  public static final String CODE_10011 = "10011";
  public static final String CODE_10012 = "10012";
  public static final String CODE_10013 = "10013";
  public static final String CODE_10014 = "10014";
  public static final String CODE_10015 = "10015";
  public static final String CODE_10016 = "10016";
  public static final String CODE_10017 = "10017";
  public static final String CODE_10018 = "10018";
  public static final String CODE_10019 = "10019";
  public static final String CODE_10020 = "10020";
  public static final String CODE_10021 = "10021";
  public static final String CODE_10022 = "10022";
  public static final String CODE_10023 = "10023";
  public static final String CODE_10024 = "10024";
  public static final String CODE_10025 = "10025";
  public static final String CODE_10026 = "10026";
  public static final String CODE_10027 = "10027";
  public static final String CODE_10028 = "10028";
  public static final String CODE_10029 = "10029";
  public static final String CODE_10030 = "10030";
  public static final String CODE_10031 = "10031";
  public static final String CODE_10032 = "10032";
  public static final String CODE_10033 = "10033";
  public static final String CODE_10034 = "10034";
  public static final String CODE_10035 = "10035";
  public static final String CODE_10036 = "10036";
  public static final String CODE_10037 = "10037";
  public static final String CODE_10038 = "10038";
  public static final String CODE_10039 = "10039";
  public static final String CODE_10040 = "10040";
  public static final String CODE_10041 = "10041";
  public static final String CODE_10042 = "10042";
  public static final String CODE_10043 = "10043";
  public static final String CODE_10044 = "10044";
  public static final String CODE_10047 = "10047";
  public static final String CODE_10048 = "10048";
  public static final String CODE_10049 = "10049";
  public static final String CODE_10050 = "10050";
  public static final String CODE_10052 = "10052";
  public static final String CODE_10053 = "10053";
  public static final String CODE_10054 = "10054";
  public static final String CODE_10055 = "10055";
  public static final String CODE_10056 = "10056";
  public static final String CODE_10057 = "10057";
  public static final String CODE_10058 = "10058";
  public static final String CODE_10059 = "10059";
  public static final String CODE_10060 = "10060";
  public static final String CODE_10061 = "10061";
  public static final String CODE_2 = "2";
  public static final String CODE_3 = "3";
  public static final String CODE_4 = "4";

  // Maps a third-party SDK result code; unknown codes are prefixed with "2".
  public static String mapThirdPartyCode(String code)
  {
    // TextUtils.isEmpty is true for both null and a zero-length string, so either input yields the
    // fixed code 20000 and no later comparison runs on null.
    if (TextUtils.isEmpty(code))
      return "20000";
    // The success code yields an empty string, so a caller gets no code to report for it.
    if ("000000".equalsIgnoreCase(code))
      return "";
    // Comparisons here ignore case, so "third_party_sdk_0001" also yields 20001.
    if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(code))
      return "20001";
    // The named SDK codes do not map to consecutive outputs: 0001 gives 20001, but 0002 gives
    // 20044 and 0003 gives 20045.
    if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(code))
      return "20044";
    if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(code))
      return "20045";
    // Any other input keeps its text behind a leading 2, so "ABC" becomes "2ABC" and "0001"
    // becomes "20001", the same result as the first named SDK code.
    return "2" + code;
  }

  // Maps an internal result code; unknown codes are prefixed with "1".
  public static String mapCode(String code)
  {
    // A null or empty code skips the whole chain and falls through to the final return of 00000.
    if (!TextUtils.isEmpty(code))
    {
      // Comparisons use case-sensitive equals, so "0000" matches but any other spelling falls to
      // the default. Every key in the chain is distinct, which means at most one branch can match
      // and the order of the branches does not affect the result.
      if ("0000".equals(code))
        return "";
      // Several inputs share one output: 10001, 10004, 10010 and 10016 all yield 00001, so the
      // result cannot be mapped back to a single input.
      if ("10001".equals(code))
        return "00001";
      if ("10017".equals(code))
        return "00004";
      if ("10019".equals(code))
        return "00005";
      if ("10022".equals(code))
        return "00006";
      if ("10023".equals(code))
        return "00007";
      if ("10018".equals(code))
        return "00008";
      if ("10024".equals(code))
        return "00009";
      if ("10021".equals(code))
        return "00010";
      if ("10020".equals(code))
        return "00011";
      if ("10028".equals(code))
        return "00012";
      if ("10004".equals(code))
        return "00001";
      if ("10010".equals(code))
        return "00001";
      if ("10016".equals(code))
        return "00001";
      // Outputs do not follow input order; for example, 10027 maps to 00033 while 10029 maps to
      // 00023, so each pair has to be read from its own branch.
      if ("10027".equals(code))
        return "00033";
      if ("10029".equals(code))
        return "00023";
      if ("10030".equals(code))
        return "00024";
      if ("10031".equals(code))
        return "00035";
      if ("10032".equals(code))
        return "00025";
      if ("10033".equals(code))
        return "00034";
      if ("10034".equals(code))
        return "00029";
      if ("10035".equals(code))
        return "00030";
      if ("10036".equals(code))
        return "00032";
      if ("10037".equals(code))
        return "00026";
      if ("10038".equals(code))
        return "00027";
      if ("10039".equals(code))
        return "00028";
      if ("10040".equals(code))
        return "00036";
      if ("10042".equals(code))
        return "00054";
      // This key has four digits, unlike its neighbours, so only the exact string "0045" reaches
      // 00046, while "10045" takes the default path and becomes "110045".
      if ("0045".equals(code))
        return "00046";
      if ("10052".equals(code))
        return "00053";
      // Some pairs keep their last digits, such as 10048 to 00048 and 10047 to 00047, while
      // neighbours such as 10046 to 00049 and 10051 to 00050 do not.
      if ("10048".equals(code))
        return "00048";
      if ("10046".equals(code))
        return "00049";
      if ("10047".equals(code))
        return "00047";
      if ("10049".equals(code))
        return "00051";
      if ("10050".equals(code))
        return "00052";
      if ("10051".equals(code))
        return "00050";
      // Unmatched codes keep their text behind a leading 1, so "10099" becomes "110099" and "0001"
      // becomes "10001".
      return "1" + code;
    }
    // This return is reached only when the input was null or empty.
    return "00000";
  }
}
