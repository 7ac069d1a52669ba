/*
 * Static helpers for strings: hex and URL encoding, byte lengths, checks for phone numbers, codes
 * and passwords, digit grouping, counts shown in 'w' units, date formatting and red highlighting
 * of search matches as HTML. The methods share no state and each call stands alone. Some overloads
 * only pass utf-8 to the two-argument form. The isPassword helpers build on isSame and
 * isPasswordContinuous. Most checks treat null as not valid, but isSame, isChineseCharacter,
 * threeComma, halfToFull and isFull call methods on their argument directly and throw on null.
 */
package com.garrolin.rb.libbase.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Des 字符串工具
 */

public class StringUtils {
    public static final String SHARED_READ_CONVERT_TYPE = "shared_read_convert_type";
    /**
     * 字节数组byte[]转化为十六进制字符串
     *
     * @param b
     * @return
     */
    public static String byte2hex(byte[] b) {
        String hs = "";
        String stmp = "";
        // Builds the result two hex digits per byte, so an empty array gives an empty string; a
        // null array throws at b.length.
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF turns the signed byte into 0..255, so (byte)0xFF gives 'ff' rather
            // than the sign-extended 'ffffffff'.
            stmp = (Integer.toHexString(b[n] & 0xFF));
            // Values below 16 give one digit and get a leading zero, so {0x0A, (byte)0xFF} yields
            // '0aff'.
            if (stmp.length() == 1) {
                hs = hs + "0" + stmp;
            } else {
                hs = hs + stmp;
            }
        }
        return hs.toLowerCase();
    }

    /**
     * Maps null to an empty string and trims, so callers always get a non-null result; '  ab '
     * gives 'ab'.
     */
    public static String nullToStrTrim(String paramString) {
        if (paramString == null)
            paramString = "";
        return paramString.trim();
    }

    /**
     * Whitespace-only strings count as empty, so '   ' gives false.
     */
    public static boolean isNotEmpty(String paramString) {
        return paramString != null && paramString.trim().length() > 0;
    }

    /**
     * Trims before comparing, so null, an empty string and ' ' all give true.
     */
    public static final boolean isBlank(String paramString) {
        return paramString == null || paramString.trim().equals("");
    }

    /**
     * Goes by the object's toString, so an object whose text is blank after trimming counts as
     * empty.
     */
    public static boolean isNotEmpty(Object object) {
        return object != null && object.toString().trim().length() > 0;
    }

    /**
     * @desc 得到一个字符串的实际字节长度，utf-8默认
     *
     * @param paramString
     * @return
     */
    public static int getRealLength(String paramString) {
        return getRealLength(paramString, "utf-8");
    }

    /**
     * @desc 得到一个字符串指定编码的实际字节长度
     *
     * @param paramString
     * @param code
     * @return
     */
    public static int getRealLength(String paramString, String code) {
        // Null becomes an empty string and outer spaces are dropped before counting, so null gives
        // 0 and ' 中a ' in utf-8 gives 3 + 1 = 4.
        String str = nullToStrTrim(paramString);
        int length = 0;
        try {
            length = str.getBytes(code).length;
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name is only printed; the method then returns 0, the same as for
            // empty input.
            e.printStackTrace();
        }
        return length;
    }

    /**
     * @desc 按指定编码进行 URL 编码
     *
     * @param paramString
     * @param enCode
     * @return
     */
    public static String encode(String paramString, String enCode) {
        String str = "";
        // Null input and an unsupported charset both return the empty string; URLEncoder writes a
        // space as '+'.
        if (paramString != null) {
            try {
                enCode = URLEncoder.encode(paramString, enCode);
                return enCode;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * @desc 按指定编码进行 URL 解码
     *
     * @param paramString
     * @param enCode
     * @return
     */
    public static String decode(String paramString, String enCode) {
        String str = "";
        // Null input and an unsupported charset both return the empty string; URLDecoder turns '+'
        // into a space and throws IllegalArgumentException on a bad percent sequence.
        if (paramString != null) {
            try {
                enCode = URLDecoder.decode(paramString, enCode);
                return enCode;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    public static boolean isID(String paramString) {
        // Only the trimmed length is checked, so any 18 characters pass, digits or not.
        return (paramString != null) && (!"".equals(paramString.trim())) && (paramString.trim().length() == 18);
    }

    /**
     * 检查手机号的格式
     *
     * @param mobileno
     * @return
     */
    public static boolean isMobileNO(String mobileno) {
        // Null or whitespace-only input is rejected before the regex runs.
        if (!isNotEmpty(mobileno))
            return false;
        // matches() needs the whole string to fit: 11 digits, starting with 1 and then 3 to 9.
        // The input is not trimmed here, so padded input fails.
        return mobileno.matches("[1][3-9]\\d{9}");
    }

    /**
     * 检查验证码
     *
     * @param authCode
     * @return
     */
    public static boolean isAuthCode(String authCode) {
        if (!isNotEmpty(authCode))
            return false;
        // The whole string must be exactly six digits 0-9; nothing is trimmed, so ' 123456' fails.
        return authCode.matches("\\d{6}");
    }

    /**
     * 判断密码的长度 6-16
     *
     * @param paramString
     * @return
     */
    public static boolean isPasswordLength(String paramString) {
        // Counts the trimmed length, so 6 to 16 characters pass; '  abcde ' trims to length 5 and
        // fails.
        return (paramString != null) && (!"".equals(paramString.trim())) && (paramString.trim().length() >= 6) && (paramString.trim().length() <= 16);
    }

    /**
     * 判断密码的复杂度，所有字符不能完全相同
     *
     * @param paramString
     * @return
     */
    public static boolean isPasswordSame(String paramString) {
        // True when every character equals the first, e.g. '111111'; an empty string throws inside
        // isSame.
        return isSame(paramString);
    }

    /**
     * 判断密码的复杂度，所有字符为连续的数字
     *
     * @param paramString
     * @return
     */
    public static boolean isPasswordSimple(String paramString) {
        // A string of one repeated character returns false here before the digit check, so
        // '111111' gives false.
        boolean bool = isSame(paramString);
        if (bool) {
            return !bool;
        }
        // For any other string the result is whatever isPasswordContinuous returns.
        return isPasswordContinuous(paramString);
    }

    /**
     * 判断密码的复杂度，所有字符为连续的数字
     *
     * @param paramString
     * @return
     */
    public static boolean isPasswordContinuous(String paramString) {
        // Input with any non-digit skips the loop and returns true; an empty string matches [0-9]*
        // and, with no pairs to compare, returns false.
        boolean bool = Pattern.compile("[0-9]*").matcher(paramString).matches();
        if (bool) {
            // Each adjacent pair is compared: a step of 0, +1 or -1 lets the scan go on, and any
            // other step returns true at once. Traced: '1234' steps 1, 1, 1 and gives false; in
            // '1357', 3 - 1 = 2 gives true.
            for (int i = 0; i < paramString.length() - 1; i++) {
                int firstInt = Integer.parseInt(String.valueOf(paramString.charAt(i)));
                if (i == paramString.length() - 1) {
                    int endInt = firstInt - Integer.parseInt(String.valueOf(paramString.charAt(i - 1)));
                    if (((endInt != 1) && (endInt > 0)) || ((endInt != -1) && (endInt < 0))) {
                        return true;
                    }
                } else {
                    int lastInt = Integer.parseInt(String.valueOf(paramString.charAt(i + 1))) - firstInt;
                    if (((lastInt != 1) && (lastInt > 0)) || ((lastInt != -1) && (lastInt < 0))) {
                        return true;
                    }
                }
            }
            return false;
        }

        return true;
    }

    /**
     * 判断所有字符是否相同
     *
     * @param paramString
     * @return
     */
    public static boolean isSame(String paramString) {
        // Builds a regex from the quoted first character and the length, e.g. "aaa" matches "a"
        // three times. An empty string throws in substring(0, 1).
        return paramString
                .matches("(?:" + Pattern.quote(paramString.substring(0, 1)) + "){" + paramString.length() + "}");
    }

    /**
     * 检查汉字
     *
     * @param paramString
     * @return
     */
    public static final boolean isChineseCharacter(String paramString) {
        // Null input throws here; an empty string gives false.
        char[] arrayOfChar = paramString.toCharArray();
        for (int i = 0; i < arrayOfChar.length; i++) {
            // One code unit between 19968 and 40891 inclusive is enough, so 'abc中' gives true.
            if ((arrayOfChar[i] >= 19968) && (arrayOfChar[i] <= 40891)) {
                return true;
            }
        }
        return false;
    }

    public static String encode(String paramString) {
        // Uses utf-8, so null gives an empty string as in the two-argument form.
        return encode(paramString, "utf-8");
    }

    public static String decode(String paramString) {
        // Uses utf-8, so null gives an empty string as in the two-argument form.
        return decode(paramString, "utf-8");
    }

    public static String AM_PM() {
        // Reads the current time in the default time zone.
        GregorianCalendar localGregorianCalendar = new GregorianCalendar();
        // Field 9 is Calendar.AM_PM, whose value is Calendar.AM or Calendar.PM.
        if (localGregorianCalendar.get(9) == Calendar.AM) {
            return "上午好";
        }
        if (localGregorianCalendar.get(9) == Calendar.PM) {
            return "下午好";
        }
        return "今天好";
    }

    /**
     * 整数部分每三位加逗号分隔
     *
     * @param value
     * @return
     */
    public static String threeComma(String value) {
        String val = value;
        // Only the part before the last '.' is grouped; the fraction is added back unchanged at
        // the end.
        if (val.contains(".")) {
            val = val.substring(0, val.lastIndexOf("."));
        }

        // Reversing lets groups of three be cut from the right end. Traced: '1234567.89' gives
        // '7654321', then '765,', '765,432,' and the short tail '1'; reversed, this reads
        // '1,234,567', and '.89' is added.
        String reverseStr = new StringBuilder(val).reverse().toString();
        String str = "";
        for (int i = 0; i < reverseStr.length(); i++) {
            int endIndex = i * 3 + 3;
            if (endIndex > reverseStr.length()) {
                str += reverseStr.substring(i * 3);
                break;
            }
            str += reverseStr.substring(i * 3, endIndex) + ",";
        }
        // When the digit count is a multiple of three, the loop ends on a comma and an empty tail:
        // '123456' builds '654,321,', which this trims before reversing to '123,456'.
        if (str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        if (value.contains(".")) {
            val = new StringBuilder(str).reverse().toString() + value.substring(value.lastIndexOf("."));
        } else {
            val = new StringBuilder(str).reverse().toString();
        }
        return val;
    }

    /**
     * 去掉各种空白后是否还有内容
     */
    public static boolean replaceAll(String str){
        // Removes U+3000, spaces, U+00A0 and \s. A string made only of these gives false.
        return !str.replaceAll("[\u3000  \u00a0\\s]*", "").equals("");
    }

    /**
     * 半角转换为全角
     *
     * @param input
     * @return
     */
    public static String halfToFull(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Only a space at index 0 or 1 becomes U+3000 (12288), so '  ab' gets two such spaces
            // and later spaces are left alone.
            if (c[i] == (char)32&&(i==0||i==1)) {
                c[i] = (char) 12288;
            }
        }
        return new String(c);
    }

    public static boolean isFull(String input){
        String regex="[^\\x00-\\xff]";
        // matches() needs the whole input to fit, and the pattern is one character above 0xff, so
        // only a single such character passes: '中' gives true, while '中文' and 'a' give false.
        return input.matches(regex);
    }

    public static String dateConvert(long timeStamp, String pattern) {
        Date date = new Date(timeStamp);
        // A new formatter on each call, with the default locale and time zone; a bad pattern
        // throws IllegalArgumentException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }
    /**
     * 根据输入值和汇率比例，获取支付金额
     *
     * @param inputText
     * @param correctRate
     * @return
     */
    public static int formatPrice(String inputText, double correctRate) {
        // Throws NumberFormatException for text that is not a number and NullPointerException for
        // null.
        double inputCoin = Double.parseDouble(inputText);
        inputCoin = inputCoin * correctRate;
        // Floors the product, so '10.5' at rate 2.0 gives 21 and '3.7' at 1.0 gives 3; -1.5 floors
        // to -2, and results past the int range saturate at Integer.MAX_VALUE or MIN_VALUE under
        // the cast.
        return (int) Math.floor(inputCoin);
    }

    /**
     * 大于10000以w为单位，例如20000，显示2w
     *
     * @param text
     * @return
     */
    public static String formatNumber(int text) {
        int temp = text;
        // '#.#' keeps at most one decimal and RoundingMode.DOWN truncates: 12345 becomes 1.2345
        // and shows as '1.2w'; 20000 shows as '2w', with no '.0'.
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);
        // Values under 10000, negatives included, come back as plain digits.
        if (temp < 10000) {
            return String.valueOf(temp);
        } else {
            double d = temp / 10000.0;
            return df.format(d) + "w";
        }
    }

    /**
     * 大于10000以w为单位，例如20000，显示2w
     *
     * @param text
     * @return
     */
    public static String formatWordNum(int text) {
        int temp = text;
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);
        // Same rule as formatNumber(int) with '字' added: 9999 gives '9999字' and 15600 gives
        // '1.5w字'.
        if (temp < 10000) {
            return temp + "字";
        } else {
            double d = temp / 10000.0;
            return df.format(d) + "w字";
        }
    }

    public static String formatNumber(String text) {
        // Null or empty text, and text that Integer.parseInt rejects such as 'abc' or '1.5', all
        // give '0'; '15000' gives '1.5w'.
        if (!TextUtils.isEmpty(text)) {
            try {
                int result = Integer.parseInt(text);
                DecimalFormat df = new DecimalFormat("#.#");
                df.setRoundingMode(RoundingMode.DOWN);
                if (result < 10000) {
                    return String.valueOf(result);
                } else {
                    double d = result / 10000.0;
                    return df.format(d) + "w";
                }
            } catch (Exception e) {
                return "0";
            }

        }
        return "0";
    }

    /**
     * 获得百分比(完稿时的百分比)
     *
     * @param completeCount
     * @return
     */
    public static String formatProcess(int completeCount, int wordCount) {
        //completeCount 完稿，wordCount连载
        DecimalFormat df = new DecimalFormat("#.#");
        // Of wordCount only the value 1 is checked; otherwise completeCount is scaled so that
        // 10000 is 100%.
        if (wordCount == 1) return "0.0%";
        // The formatter keeps DecimalFormat's default HALF_EVEN rounding: 2500 gives '25%', and
        // 1234 gives 12.34, shown as '12.3%'.
        return df.format(completeCount * 100d / 10000) + "%";
    }

    /**
     * 搜索关键字高亮显示
     *
     * @param text
     * @param keyword
     * @param result
     * @return
     */
    public static StringBuffer formatSearch(String text, String keyword, StringBuffer result) {
        // Text is escaped for Html.fromHtml. An empty keyword returns a new buffer holding the
        // text, and the result argument is not touched.
        if (TextUtils.isEmpty(keyword)) {
            return new StringBuffer(TextUtils.htmlEncode(text));
        } else {
            List<String> searchList = new ArrayList();
            // The keyword is split into single characters, and each is searched for on its own
            // rather than the keyword as a whole.
            char[] chars = keyword.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                searchList.add(String.valueOf(chars[i]));
            }
            int min = text.length();
            String keyword1 = "";
            int index = -1;
            // Looks for the keyword character found earliest in the text and drops from the list
            // the ones not found; min starts at text.length(), so any match replaces it.
            for (int i = searchList.size() - 1; i >= 0; i--) {
                String keyword2 = searchList.get(i);
                index = text.indexOf(keyword2);
                if (index == -1) {
                    searchList.remove(i);
                } else {
                    if (index < min) {
                        min = index;
                        keyword1 = keyword2;
                    }
                }
            }
            // If min still equals the length, no keyword character occurs; this also ends the
            // recursion on an empty remainder.
            if (min == text.length()) {
                result.append(TextUtils.htmlEncode(text));
            } else {
                // Escapes the text before the match, wraps the one matched character in a red font
                // tag, then recurses on the rest. Traced: 'abcab' with keyword 'b' appends 'a' and
                // a tagged 'b'; then, for 'cab', 'ca' and a tagged 'b'; then nothing for the empty
                // rest.
                result.append(TextUtils.htmlEncode(text.substring(0, min)))
                        .append("<font color='#FF0000'>" + TextUtils.htmlEncode(text.substring(min, min + keyword1.length())) + "</font>");
                String subText = text.substring(min + keyword1.length(), text.length());
                formatSearch(subText, keyword, result);
            }
            return result;
        }
    }


}
