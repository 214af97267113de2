/*
 * Holds contribution premium lookup data: three frequency labels, five int tables A to E with
 * identical layout, and two five-step BigDecimal ladders. Each table has 23 rows, one per age from
 * 18 to 40 in the first column, followed by three further ints. The row for age n therefore sits
 * at index n − 18, and an age outside 18 to 40 has no row.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class PremiumTables {
        public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    /**
     * contributionLabels and frequencyNames line up by index, with month, quarter and half-year at
     * 0, 1 and 2; each holds three entries, the same count as the values after the age in every
     * table row.
     */
    public static final String[] contributionLabels = {"Monthly Contribution", "Quarterly Contribution", "Half-Yearly Contribution"};
    public static final String[] frequencyNames = {"month", "quarter", "half-year"};

    /**
     * Age 30 is row 12, since 30 − 18 = 12, giving 116, 346 and 685; values rise down every column
     * of this table.
     */
    public static final int[][] premiumTableA = {
        {18,42,125,248},{19,46,137,271},{20,50,149,295},{21,54,161,319},{22,59,176,348},
        {23,64,191,378},{24,70,209,413},{25,76,226,449},{26,82,244,484},{27,90,268,531},
        {28,97,289,572},{29,106,316,626},{30,116,346,685},{31,126,376,744},{32,138,411,814},
        {33,151,450,891},{34,165,492,974},{35,181,539,1068},{36,198,590,1169},{37,218,650,1287},
        {38,240,715,1416},{39,264,787,1558},{40,291,867,1717} };
    /**
     * Same shape as premiumTableA with larger values, e.g. age 18 gives 84, 250 and 496 against
     * 42, 125 and 248.
     */
    public static final int[][] premiumTableB = {
        {18,84,250,496},{19,92,274,543},{20,100,298,590},{21,108,322,637},{22,117,349,690},
        {23,127,378,749},{24,139,414,820},{25,151,450,891},{26,164,489,968},{27,178,530,1050},
        {28,194,578,1145},{29,212,632,1251},{30,231,688,1363},{31,252,751,1487},{32,276,823,1629},
        {33,302,900,1782},{34,330,983,1948},{35,362,1079,2136},{36,396,1180,2337},{37,436,1299,2573},
        {38,480,1430,2833},{39,528,1574,3116},{40,582,1734,3435} };
    public static final int[][] premiumTableC = {
        {18,126,376,744},{19,138,411,814},{20,150,447,885},{21,162,483,956},{22,177,527,1045},
        {23,192,572,1133},{24,208,620,1228},{25,226,674,1334},{26,246,733,1452},{27,268,799,1582},
        {28,292,870,1723},{29,318,948,1877},{30,347,1034,2048},{31,379,1129,2237},{32,414,1234,2443},
        {33,453,1350,2673},{34,495,1475,2921},{35,543,1618,3205},{36,594,1770,3506},{37,654,1949,3860},
        {38,720,2146,4249},{39,792,2360,4674},{40,873,2602,5152} };
    public static final int[][] premiumTableD = {
        {18,168,501,991},{19,183,545,1080},{20,198,590,1169},{21,215,641,1269},{22,234,697,1381},
        {23,254,757,1499},{24,277,826,1635},{25,301,897,1776},{26,327,975,1930},{27,356,1061,2101},
        {28,388,1156,2290},{29,423,1261,2496},{30,462,1377,2727},{31,504,1502,2974},{32,551,1642,3252},
        {33,602,1794,3553},{34,659,1964,3889},{35,722,2152,4261},{36,792,2360,4674},{37,870,2593,5134},
        {38,957,2852,5648},{39,1054,3141,6220},{40,1164,3469,6869} };
    public static final int[][] premiumTableE = {
        {18,210,626,1239},{19,228,679,1346},{20,248,739,1464},{21,269,802,1588},{22,292,870,1723},
        {23,318,948,1877},{24,346,1031,2042},{25,376,1121,2219},{26,409,1219,2414},{27,446,1329,2632},
        {28,485,1445,2862},{29,529,1577,3122},{30,577,1720,3405},{31,630,1878,3718},{32,689,2053,4066},
        {33,752,2241,4438},{34,824,2456,4863},{35,902,2688,5323},{36,990,2950,5843},{37,1087,3239,6415},
        {38,1196,3564,7058},{39,1318,3928,7778},{40,1454,4333,8581} };

    /**
     * Five ascending amounts in steps of 170000.00 and, below, five in steps of 1000.00; the count
     * equals the number of premium tables.
     */
    public static final BigDecimal[] limitSteps = {
        new BigDecimal("170000.00"), new BigDecimal("340000.00"), new BigDecimal("510000.00"),
        new BigDecimal("680000.00"), new BigDecimal("850000.00") };
    public static final BigDecimal[] incrementSteps = {
        new BigDecimal("1000.00"), new BigDecimal("2000.00"), new BigDecimal("3000.00"),
        new BigDecimal("4000.00"), new BigDecimal("5000.00") };
}
