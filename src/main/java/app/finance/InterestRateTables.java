/*
 * Holds static string tables of scheme codes, labels, interest rates and insurance premiums, with
 * no methods or computed values. Most tables are menus whose rows pair a short code with a display
 * label. The rest are rate and premium grids whose cells contain embedded line breaks. The
 * interest-rate data takes two forms: one three-column current grid that includes payout
 * frequency, and forty-six two-column tables numbered 01 to 46, whose row sets shrink from
 * thirteen to twelve to ten schemes. Every value is reached by field name and array index, so row
 * order and row count are part of each table's contract.
 */
package app.finance;

/**
 * The class is abstract and has only static members, so it cannot be created with new and acts
 * purely as a holder: fields are read as InterestRateTables.fieldName. Each field is final only as
 * a reference. The array elements can still be reassigned at runtime, and because these arrays are
 * shared statics, any such write is seen by every reader.
 */
public abstract class InterestRateTables {

	/**
	 * Holds one {key, label} row, where the key repeats the label's closing year in four-digit
	 * form. It stays a two-dimensional array even with a single row, so it has the same shape as
	 * incomeTaxYearHistory.
	 */
	public static final String[][] incomeTaxYearLatest = { { "2027", "Income Tax : FY 2026-27" } };

	/**
	 * Holds nine {key, label} rows in descending key order, each key one less than the row before
	 * it. The first key is one less than the key in incomeTaxYearLatest. Keeping that descending
	 * sequence when rows are added preserves the newest-first order across both tables.
	 */
	public static final String[][] incomeTaxYearHistory = { { "2026", "Income Tax : FY 2025-26" },
			{ "2025", "Income Tax : FY 2024-25" }, { "2024", "Income Tax : FY 2023-24" },
			{ "2023", "Income Tax : FY 2022-23" }, { "2022", "Income Tax : FY 2021-22" },
			{ "2021", "Income Tax : FY 2020-21" }, { "2020", "Income Tax : FY 2019-20" },
			{ "2019", "Income Tax : FY 2018-19" }, { "2018", "Income Tax : FY 2017-18" } };

	/**
	 * Codes are not unique here: "EMI" appears twice (basic and advanced loan) and "FD" twice
	 * (interest payout and cumulative). A search by code that stops at the first match would never
	 * reach the second row; only the index tells them apart. "RD" and "%" also appear in
	 * postOfficeSchemes, so a code is meaningful only together with the table it came from.
	 */
	public static final String[][] loanAndDepositSchemes = { { "EMI", "Loan - Basic" }, { "EMI", "Loan - Advanced" },
			{ "FD", "Fixed Deposit - TDR (Interest Payout)" }, { "FD", "Fixed Deposit - STDR (Cumulative)" },
			{ "RD", "Recurring Deposit" }, { "%", "Interest Rates (%)" } };

	/**
	 * Holds five {code, label} rows with distinct codes. The same abbreviations reappear in the
	 * rate-table labels, for example "PPF" inside "Public\nProvident\nFund (PPF)".
	 */
	public static final String[][] smallSavingsSchemes = { { "PPF", "Public Provident Fund" },
			{ "SSA", "Sukanya Samriddhi Account" }, { "SCSS", "Senior Citizens Savings Scheme" },
			{ "KVP", "Kisan Vikas Patra" }, { "MSSC", "Mahila Samman Savings Certificate" } };

	/**
	 * Holds five rows. "RD" repeats a code from loanAndDepositSchemes, and "%" ends the list just
	 * as it does there.
	 */
	public static final String[][] postOfficeSchemes = { { "MIS", "Monthly Income Scheme" },
			{ "RD", "Recurring Deposit" }, { "TD", "Time Deposit" }, { "NSC", "National Savings Certificate" },
			{ "%", "Interest Rates (%)" } };

	/**
	 * Holds four rows with distinct codes. The first row is an overview entry rather than a single
	 * scheme, the same pattern bondSchemes uses.
	 */
	public static final String[][] mutualFundSchemes = { { "MF", "Mutual Funds Overview" },
			{ "ELSS", "Equity Linked Savings Scheme" }, { "SIP", "Systematic Investment Plan" },
			{ "SWP", "Systematic Withdrawal Plan" } };

	/**
	 * Holds six rows with three-letter codes, all distinct within the table.
	 */
	public static final String[][] pensionSchemes = { { "NPS", "National Pension System" },
			{ "UPS", "Unified Pension Scheme" }, { "EPF", "Employees Provident Fund" },
			{ "APS", "Atal Pension Scheme" }, { "SYM", "PM Shram Yogi Maan-dhan" }, { "GRT", "Gratuity Scheme" } };

	/**
	 * Holds two rows. "IT" and "CGT" do not occur as codes in any other table of this class.
	 */
	public static final String[][] taxTypes = { { "IT", "Income Tax" }, { "CGT", "Capital Gains Tax" } };

	/**
	 * Holds four rows. "PLI" is also the code of postalLifeInsuranceOverview and "RPLI" the code
	 * of rpliOverview, so one code can name both a menu row here and a single-row overview table.
	 */
	public static final String[][] postalInsuranceSchemes = { { "PLI", "Postal Life Insurance" },
			{ "RPLI", "Rural Postal Life Insurance" }, { "JJB", "PM Jeevan Jyoti Bima (Life)" },
			{ "SB", "PM Suraksha Bima (Accident)" } };

	/**
	 * Holds four rows. "54EC" is the only code in the class that starts with a digit, so any
	 * handling that treats codes as identifiers must allow a leading digit.
	 */
	public static final String[][] bondSchemes = { { "BOND", "Bonds Overview" },
			{ "FRSB", "Floating Rate Savings Bonds" }, { "SGB", "Sovereign Gold Bond Scheme" },
			{ "54EC", "54EC Bonds (save Capital Gains Tax)" } };

	/**
	 * Holds three rows with distinct codes, in the same {code, label} shape as the other menus.
	 */
	public static final String[][] calculatorTypes = { { "CI", "Compound Interest (Future Value)" },
			{ "SI", "Simple Interest" }, { "INFL", "Inflation" } };

	/**
	 * Holds a single row, kept in the two-column shape of the multi-row menus.
	 */
	public static final String[][] vayaVandhanaScheme = { { "VVS", "PM Vaya Vandhana Scheme" } };

	/**
	 * Holds a single row whose code is the only all-lowercase code in the class. Exact-match
	 * comparisons against upper-case codes will not match it.
	 */
	public static final String[][] settingsOptions = { { "settings", "Settings" } };

	/**
	 * Holds six {policy name, premium text} rows in the same order as insurancePolicyNames, so
	 * index i names the same policy in both tables. In every row both cells contain the same
	 * number of "\n". The Suvidha row has sixteen each: its four-break name is followed by twelve
	 * bare newlines to match the premium text describing both payment options. When editing one
	 * cell, adjust the other cell's line breaks to keep the counts equal.
	 */
	public static final String[][] insurancePremiumRates = {
			{ "Whole Life\nAssurance\n(Suraksha)\n", "Rs. 76 per \nRs. 1,000\nsum assured \nper year" },
			{ "Endowment \nAssurance\n(Santosh)\n", "Rs. 52 per \nRs. 1,000\nsum assured \nper year" },
			{ "Convertible \nWhole \nLife\nAssurance\n(Suvidha)\n\n\n\n\n\n\n\n\n\n\n\n",
					"Rs. 76 per \nRs. 1,000\nsum assured \nper year\nif the policy is\ncontinued as\nWhole Life \nAssurance.\n\nRs. 52 per \nRs. 1,000\nsum assured \nper year\nif the policy gets\nconverted to\nEndowment \nAssurance." },
			{ "Anticipated \nEndowment\nAssurance \n(Sumangal)", "Rs. 48 per \nRs. 1,000\nsum assured \nper year" },
			{ "Joint Life \nAssurance\n(Yugal \nSuraksha)", "Rs. 52 per \nRs. 1,000\nsum assured \nper year" },
			{ "Children \nPolicy\n(Bal Jeevan \nBima)", "Rs. 52 per \nRs. 1,000\nsum assured \nper year" } };

	/**
	 * Holds a single overview row whose code "PLI" matches the first row of
	 * postalInsuranceSchemes.
	 */
	public static final String[][] postalLifeInsuranceOverview = { { "PLI", "PLI Overview" } };

	/**
	 * Holds six {code, label} rows aligned by index with insurancePremiumRates. Codes WLA, EA,
	 * CWLA, AEA and CP sit at the same indexes in rpliPolicyNames. Index 4 differs: it is JLA here
	 * and GP there, so a code lookup must know which policy table it is searching.
	 */
	public static final String[][] insurancePolicyNames = { { "WLA", "Whole Life Assurance (Suraksha)" },
			{ "EA", "Endowment Assurance (Santosh)" }, { "CWLA", "Convertible Whole Life Assurance (Suvidha)" },
			{ "AEA", "Anticipated Endowment Assurance (Sumangal) - Money Back" },
			{ "JLA", "Joint Life Assurance (Yugal Suraksha)" }, { "CP", "Children Policy (Bal Jeevan Bima)" } };

	/**
	 * Holds a single "%" row. "%" is the code in four tables (loanAndDepositSchemes,
	 * postOfficeSchemes, this one and rpliBonusRates), each paired with a label naming a rates
	 * view, so the label or the table must disambiguate.
	 */
	public static final String[][] postalLifeBonusRates = { { "%", "PLI Bonus Rates" } };

	/**
	 * Holds two titles at index 0 and index 1. It is the only one-dimensional array in the class.
	 */
	public static final String[] tabTitles = { "Current", "History" };

	/**
	 * Holds the current rate grid, with three columns per row: {scheme label, rate, payout or
	 * compounding}. Its thirteen schemes and rates match interestRatesHistory01 row for row,
	 * though the labels wrap at different places. Within each row all three cells carry equal "\n"
	 * counts: MIS and NSC have three, SCSS and MSSC four, PPF and SSA two, the rest one. Rates are
	 * text, so "8.20%\n\n\n\n" must lose its breaks and "%" before parsing as 8.20. The trailing
	 * comma is legal in a Java initializer and adds no row.
	 */
	public static final String[][] savingsRatesWithPayout = {
			{ "Savings Bank\n(SB) Account", "4.00%\n", "Simple \nInterest" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n", "Quarterly\n" },
			{ "Time Deposit\n(TD) - 2 Years", "7.00%\n", "Quarterly\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n", "Quarterly\n" },
			{ "Time Deposit\n(TD) - 5 Years", "7.50%\n", "Quarterly\n" }, { "Recurring\nDeposit (RD)", "6.70%\n", "Quarterly\n" },
			{ "Monthly\nIncome\nScheme\n(MIS)", "7.40%\n\n\n", "Simple\ninterest\npaid\nmonthly" },
			{ "National\nSavings\nCertificate\n(NSC)", "7.70%\n\n\n", "Yearly\n\n\n" },
			{ "Senior\nCitizens\nSavings\nScheme\n(SCSS)", "8.20%\n\n\n\n", "Simple\ninterest\npaid\nquarterly\n" },
			{ "Kisan Vikas\nPatra (KVP)", "7.50%\n", "Yearly\n" },
			{ "Public\nProvident\nFund (PPF)", "7.10%\n\n", "Yearly\n\n" },
			{ "Sukanya\nSamriddhi\nAccount (SSA)", "8.20%\n\n", "Yearly\n\n" },
			{ "Mahila\nSamman\nSavings\nCertificate\n(MSSC)", "7.50%\n\n\n\n", "Quarterly\n\n\n\n" },

	};

	/**
	 * Opens the forty-six two-column {label, rate} tables with thirteen rows: SB, TD 1/2/3/5
	 * years, RD, MIS, NSC, SCSS, KVP, PPF, SSA, MSSC. Later tables drop rows: MSSC is absent from
	 * table 13 on, and KVP and SSA from table 43 on. The same index can therefore hold different
	 * schemes; index 9 is KVP here but PPF in table 43. Each label and its rate carry equal
	 * line-break counts.
	 */
	public static final String[][] interestRatesHistory01 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Holds the same labels and rates as interestRatesHistory01, value for value. Each table is a
	 * separate array, so changing one does not change the others.
	 */
	public static final String[][] interestRatesHistory02 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Identical to interestRatesHistory02. SCSS and SSA share the highest rate, "8.20%", and SB
	 * has the lowest, "4.00%".
	 */
	public static final String[][] interestRatesHistory03 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Identical to table 03. Three rows share "7.50%": TD 5 years, KVP and MSSC.
	 */
	public static final String[][] interestRatesHistory04 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Identical to table 04. Each label wraps onto two lines with one "\n", and each rate carries
	 * one trailing "\n" to match.
	 */
	public static final String[][] interestRatesHistory05 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Identical to table 05. TD rates rise with term: 6.90%, 7.00%, 7.10% and 7.50% for 1, 2, 3
	 * and 5 years.
	 */
	public static final String[][] interestRatesHistory06 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Identical to table 06. PPF at "7.10%" equals TD 3 years.
	 */
	public static final String[][] interestRatesHistory07 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Identical to table 07, with thirteen rows and MSSC last.
	 */
	public static final String[][] interestRatesHistory08 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Identical to table 08. Tables 01 through 09 hold the same values, and table 10 is the first
	 * whose values differ.
	 */
	public static final String[][] interestRatesHistory09 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.20%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Differs from interestRatesHistory09 in two cells: TD 3 years is "7.00%" instead of "7.10%",
	 * and SSA is "8.00%" instead of "8.20%". Every other row matches.
	 */
	public static final String[][] interestRatesHistory10 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.00%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.70%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.00%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Differs from table 10 only in RD, which is "6.50%" instead of "6.70%".
	 */
	public static final String[][] interestRatesHistory11 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.00%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.50%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.00%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Differs from table 11 in TD 1 year ("6.80%"), TD 2 years ("6.90%") and RD ("6.20%"). TD 3
	 * years stays "7.00%".
	 */
	public static final String[][] interestRatesHistory12 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.80%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.90%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.00%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "6.20%\n" }, { "Monthly Income\nScheme (MIS)", "7.40%\n" },
			{ "National Savings\nCertificate (NSC)", "7.70%\n" },
			{ "Senior Citizens\nSavings Scheme (SCSS)", "8.20%\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.00%\n" },
			{ "Mahila Samman\nSavings Certificate (MSSC)", "7.50%\n" }

	};

	/**
	 * Holds twelve rows because the MSSC row is absent. The SCSS label now breaks over three
	 * lines, so its rate "8.00%\n\n" carries two breaks to match. Most rates are lower than in
	 * table 12, for example TD 5 years at 7.00% against 7.50%.
	 */
	public static final String[][] interestRatesHistory13 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.60%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.80%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "6.90%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.00%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "7.10%\n" },
			{ "National Savings\nCertificate (NSC)", "7.00%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "8.00%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "7.20%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Covers the same twelve schemes as table 13, with TD rates of "5.50%", "5.70%", "5.80%" and
	 * "6.70%" for 1, 2, 3 and 5 years. RD, PPF and SSA keep table 13's values.
	 */
	public static final String[][] interestRatesHistory14 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.70%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.80%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.70%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.60%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "7.00%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Differs from table 14 in TD 2 and 3 years (both "5.50%"), MIS ("6.60%"), SCSS ("7.40%") and
	 * KVP ("6.90%").
	 */
	public static final String[][] interestRatesHistory15 = { { "Savings Bank\n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Rates equal table 15's. Only the SB label differs, with a space before its break ("Savings
	 * Bank \n"), so an exact string comparison sees two distinct SB labels across tables.
	 */
	public static final String[][] interestRatesHistory16 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to interestRatesHistory16, including the spaced SB label.
	 */
	public static final String[][] interestRatesHistory17 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to table 17. TD 1, 2 and 3 years share "5.50%", so the term cannot be inferred
	 * from the rate.
	 */
	public static final String[][] interestRatesHistory18 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to table 18. RD at "5.80%" is above each short TD rate but below TD 5 years at
	 * "6.70%".
	 */
	public static final String[][] interestRatesHistory19 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to table 19. SCSS keeps two breaks in "7.40%\n\n" to match its three-line label.
	 */
	public static final String[][] interestRatesHistory20 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to table 20. SSA at "7.60%" is the highest rate in the table.
	 */
	public static final String[][] interestRatesHistory21 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to table 21, with twelve rows and no MSSC.
	 */
	public static final String[][] interestRatesHistory22 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to table 22. PPF is "7.10%" in every table from 01 through 24.
	 */
	public static final String[][] interestRatesHistory23 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Identical to table 23, the last of nine consecutive tables (16 through 24) with the same
	 * values.
	 */
	public static final String[][] interestRatesHistory24 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "5.50%\n" }, { "Time Deposit\n(TD) - 2 Years", "5.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "5.50%\n" }, { "Time Deposit\n(TD) - 5 Years", "6.70%\n" },
			{ "Recurring\nDeposit (RD)", "5.80%\n" }, { "Monthly Income\nScheme (MIS)", "6.60%\n" },
			{ "National Savings\nCertificate (NSC)", "6.80%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "7.40%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "6.90%\n" }, { "Public Provident\nFund (PPF)", "7.10%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "7.60%\n" }

	};

	/**
	 * Uses the same twelve labels as table 24, but every rate except SB is higher, for example TD
	 * 5 years at "7.70%" against "6.70%" and SCSS at "8.60%" against "7.40%".
	 */
	public static final String[][] interestRatesHistory25 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.90%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "6.90%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.70%\n" },
			{ "Recurring\nDeposit (RD)", "7.20%\n" }, { "Monthly Income\nScheme (MIS)", "7.60%\n" },
			{ "National Savings\nCertificate (NSC)", "7.90%\n" }, { "Senior Citizens\nSavings Scheme\n(SCSS)", "8.60%\n\n" },
			{ "Kisan Vikas\nPatra (KVP)", "7.60%\n" }, { "Public Provident\nFund (PPF)", "7.90%\n" },
			{ "Sukanya Samriddhi\nAccount (SSA)", "8.40%\n" }

	};

	/**
	 * Rates equal table 25's. The NSC label becomes "National Savings Certificate\n(NSC) - 5
	 * Years", which still has one break and so still pairs with the one-break rate "7.90%\n".
	 */
	public static final String[][] interestRatesHistory26 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.90%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "6.90%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.70%\n" },
			{ "Recurring\nDeposit (RD)", "7.20%\n" }, { "Monthly Income\nScheme (MIS)", "7.60%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.90%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.60%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.60%\n" },
			{ "Public Provident\nFund (PPF)", "7.90%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.40%\n" }

	};

	/**
	 * Identical to table 26, including the longer NSC label.
	 */
	public static final String[][] interestRatesHistory27 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.90%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "6.90%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.70%\n" },
			{ "Recurring\nDeposit (RD)", "7.20%\n" }, { "Monthly Income\nScheme (MIS)", "7.60%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.90%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.60%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.60%\n" },
			{ "Public Provident\nFund (PPF)", "7.90%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.40%\n" }

	};

	/**
	 * Every rate except SB is 0.10 higher than in table 27. For example, TD 1, 2 and 3 years go
	 * from 6.90% to 7.00%, and SCSS goes from 8.60% to 8.70%.
	 */
	public static final String[][] interestRatesHistory28 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "7.00%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.00%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.80%\n" },
			{ "Recurring\nDeposit (RD)", "7.30%\n" }, { "Monthly Income\nScheme (MIS)", "7.70%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.00%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.70%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.70%\n" },
			{ "Public Provident\nFund (PPF)", "8.00%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.50%\n" }

	};

	/**
	 * Identical to table 28.
	 */
	public static final String[][] interestRatesHistory29 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "7.00%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.00%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.80%\n" },
			{ "Recurring\nDeposit (RD)", "7.30%\n" }, { "Monthly Income\nScheme (MIS)", "7.70%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.00%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.70%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.70%\n" },
			{ "Public Provident\nFund (PPF)", "8.00%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.50%\n" }

	};

	/**
	 * Differs from table 29 in TD 1 year ("6.90%") and TD 3 years ("7.20%"). TD 2 years stays
	 * "7.00%", so the three short terms no longer share a rate.
	 */
	public static final String[][] interestRatesHistory30 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.20%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.80%\n" },
			{ "Recurring\nDeposit (RD)", "7.30%\n" }, { "Monthly Income\nScheme (MIS)", "7.70%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.00%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.70%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.70%\n" },
			{ "Public Provident\nFund (PPF)", "8.00%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.50%\n" }

	};

	/**
	 * Compared with table 30, TD 1, 2 and 3 years are each 0.30 lower. Every other rate except SB
	 * is 0.40 lower, for example SCSS goes from 8.70% to 8.30%.
	 */
	public static final String[][] interestRatesHistory31 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.60%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.70%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "6.90%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.40%\n" },
			{ "Recurring\nDeposit (RD)", "6.90%\n" }, { "Monthly Income\nScheme (MIS)", "7.30%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.60%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.30%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.30%\n" },
			{ "Public Provident\nFund (PPF)", "7.60%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.10%\n" }

	};

	/**
	 * Identical to table 31.
	 */
	public static final String[][] interestRatesHistory32 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.60%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.70%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "6.90%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.40%\n" },
			{ "Recurring\nDeposit (RD)", "6.90%\n" }, { "Monthly Income\nScheme (MIS)", "7.30%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.60%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.30%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.30%\n" },
			{ "Public Provident\nFund (PPF)", "7.60%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.10%\n" }

	};

	/**
	 * Identical to table 32.
	 */
	public static final String[][] interestRatesHistory33 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.60%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.70%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "6.90%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.40%\n" },
			{ "Recurring\nDeposit (RD)", "6.90%\n" }, { "Monthly Income\nScheme (MIS)", "7.30%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.60%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.30%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.30%\n" },
			{ "Public Provident\nFund (PPF)", "7.60%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.10%\n" }

	};

	/**
	 * Compared with table 33, every rate is 0.20 higher except SB and SCSS, which stay "4.00%" and
	 * "8.30%". For example, TD 5 years goes from 7.40% to 7.60%.
	 */
	public static final String[][] interestRatesHistory34 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.80%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.90%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.60%\n" },
			{ "Recurring\nDeposit (RD)", "7.10%\n" }, { "Monthly Income\nScheme (MIS)", "7.50%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.80%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.30%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.80%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.30%\n" }

	};

	/**
	 * Identical to table 34.
	 */
	public static final String[][] interestRatesHistory35 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.80%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.90%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.10%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.60%\n" },
			{ "Recurring\nDeposit (RD)", "7.10%\n" }, { "Monthly Income\nScheme (MIS)", "7.50%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.80%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.30%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.50%\n" },
			{ "Public Provident\nFund (PPF)", "7.80%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.30%\n" }

	};

	/**
	 * Every rate except SB is 0.10 higher than in table 35. For example, TD 1 year goes from 6.80%
	 * to 6.90%, and SSA goes from 8.30% to 8.40%.
	 */
	public static final String[][] interestRatesHistory36 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.90%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.00%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.20%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.70%\n" },
			{ "Recurring\nDeposit (RD)", "7.20%\n" }, { "Monthly Income\nScheme (MIS)", "7.60%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "7.90%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.40%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.60%\n" },
			{ "Public Provident\nFund (PPF)", "7.90%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.40%\n" }

	};

	/**
	 * Every rate except SB is again 0.10 higher than the previous table, reaching "8.50%" for SCSS
	 * and SSA.
	 */
	public static final String[][] interestRatesHistory37 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "7.00%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.10%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.30%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.80%\n" },
			{ "Recurring\nDeposit (RD)", "7.30%\n" }, { "Monthly Income\nScheme (MIS)", "7.70%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.00%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.50%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.70%\n" },
			{ "Public Provident\nFund (PPF)", "8.00%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.50%\n" }

	};

	/**
	 * Identical to table 37.
	 */
	public static final String[][] interestRatesHistory38 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "7.00%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.10%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.30%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.80%\n" },
			{ "Recurring\nDeposit (RD)", "7.30%\n" }, { "Monthly Income\nScheme (MIS)", "7.70%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.00%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.50%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.70%\n" },
			{ "Public Provident\nFund (PPF)", "8.00%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.50%\n" }

	};

	/**
	 * Every rate except SB is 0.10 higher than in table 38. For example, TD 5 years goes from
	 * 7.80% to 7.90%, and PPF goes from 8.00% to 8.10%.
	 */
	public static final String[][] interestRatesHistory39 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "7.10%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.20%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.40%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.90%\n" },
			{ "Recurring\nDeposit (RD)", "7.40%\n" }, { "Monthly Income\nScheme (MIS)", "7.80%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.10%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.60%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.80%\n" },
			{ "Public Provident\nFund (PPF)", "8.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.60%\n" }

	};

	/**
	 * Identical to table 39.
	 */
	public static final String[][] interestRatesHistory40 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "7.10%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.20%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.40%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.90%\n" },
			{ "Recurring\nDeposit (RD)", "7.40%\n" }, { "Monthly Income\nScheme (MIS)", "7.80%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.10%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "8.60%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "7.80%\n" },
			{ "Public Provident\nFund (PPF)", "8.10%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "8.60%\n" }

	};

	/**
	 * Compared with table 40, TD 1, 2 and 3 years, RD and MIS all become "8.40%". SCSS reaches
	 * "9.30%", the highest rate in any of the numbered tables.
	 */
	public static final String[][] interestRatesHistory41 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "8.40%\n" }, { "Time Deposit\n(TD) - 2 Years", "8.40%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "8.40%\n" }, { "Time Deposit\n(TD) - 5 Years", "8.50%\n" },
			{ "Recurring\nDeposit (RD)", "8.40%\n" }, { "Monthly Income\nScheme (MIS)", "8.40%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.50%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "9.30%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "8.70%\n" },
			{ "Public Provident\nFund (PPF)", "8.70%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "9.20%\n" }

	};

	/**
	 * Differs from table 41 only in SCSS ("9.20%") and SSA ("9.10%"), each 0.10 lower.
	 */
	public static final String[][] interestRatesHistory42 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "8.40%\n" }, { "Time Deposit\n(TD) - 2 Years", "8.40%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "8.40%\n" }, { "Time Deposit\n(TD) - 5 Years", "8.50%\n" },
			{ "Recurring\nDeposit (RD)", "8.40%\n" }, { "Monthly Income\nScheme (MIS)", "8.40%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.50%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "9.20%\n\n" }, { "Kisan Vikas\nPatra (KVP)", "8.70%\n" },
			{ "Public Provident\nFund (PPF)", "8.70%\n" }, { "Sukanya Samriddhi\nAccount (SSA)", "9.10%\n" }

	};

	/**
	 * Holds ten rows because KVP and SSA are absent. PPF therefore moves up to index 9, and the
	 * table ends after it. TD 1 and 2 years share "8.20%".
	 */
	public static final String[][] interestRatesHistory43 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "8.20%\n" }, { "Time Deposit\n(TD) - 2 Years", "8.20%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "8.30%\n" }, { "Time Deposit\n(TD) - 5 Years", "8.40%\n" },
			{ "Recurring\nDeposit (RD)", "8.30%\n" }, { "Monthly Income\nScheme (MIS)", "8.40%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.50%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "9.20%\n\n" }, { "Public Provident\nFund (PPF)", "8.70%\n" }

	};

	/**
	 * Covers the same ten schemes as table 43, with every rate 0.10 higher except SB and TD 1
	 * year. For example, PPF goes from 8.70% to 8.80%.
	 */
	public static final String[][] interestRatesHistory44 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "8.20%\n" }, { "Time Deposit\n(TD) - 2 Years", "8.30%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "8.40%\n" }, { "Time Deposit\n(TD) - 5 Years", "8.50%\n" },
			{ "Recurring\nDeposit (RD)", "8.40%\n" }, { "Monthly Income\nScheme (MIS)", "8.50%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.60%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "9.30%\n\n" }, { "Public Provident\nFund (PPF)", "8.80%\n" }

	};

	/**
	 * Rates fall from table 44 by different steps: TD 1 year by 0.50 to "7.70%", TD 5 years by
	 * 0.20 to "8.30%", and SCSS by 0.30 to "9.00%".
	 */
	public static final String[][] interestRatesHistory45 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "7.70%\n" }, { "Time Deposit\n(TD) - 2 Years", "7.80%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "8.00%\n" }, { "Time Deposit\n(TD) - 5 Years", "8.30%\n" },
			{ "Recurring\nDeposit (RD)", "8.00%\n" }, { "Monthly Income\nScheme (MIS)", "8.20%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.40%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "9.00%\n\n" }, { "Public Provident\nFund (PPF)", "8.60%\n" }

	};

	/**
	 * The only table with rates whose second decimal is not zero ("6.25%", "7.25%"), so parsing
	 * must keep two decimal places. MIS, NSC and PPF share "8.00%".
	 */
	public static final String[][] interestRatesHistory46 = { { "Savings Bank \n(SB) Account", "4.00%\n" },
			{ "Time Deposit\n(TD) - 1 Year", "6.25%\n" }, { "Time Deposit\n(TD) - 2 Years", "6.50%\n" },
			{ "Time Deposit\n(TD) - 3 Years", "7.25%\n" }, { "Time Deposit\n(TD) - 5 Years", "7.50%\n" },
			{ "Recurring\nDeposit (RD)", "7.50%\n" }, { "Monthly Income\nScheme (MIS)", "8.00%\n" },
			{ "National Savings Certificate\n(NSC) - 5 Years", "8.00%\n" },
			{ "Senior Citizens\nSavings Scheme\n(SCSS)", "9.00%\n\n" }, { "Public Provident\nFund (PPF)", "8.00%\n" }

	};

	/**
	 * Holds six {policy name, premium text} rows aligned by index with rpliPolicyNames. As in
	 * insurancePremiumRates, each row's cells have equal "\n" counts: sixteen in Gram Suvidha and
	 * four in Gram Sumangal. Index 4 is Gram Priya, matching the GP code. At the other indexes,
	 * the premiums are below their insurancePremiumRates counterparts (60 against 76, 48 against
	 * 52).
	 */
	public static final String[][] rpliPremiumRates = {
			{ "Whole Life \nAssurance\n(Gram \nSuraksha)", "Rs. 60 per \nRs. 1,000\nsum assured \nper year" },
			{ "Endowment \nAssurance\n(Gram \nSantosh)", "Rs. 48 per \nRs. 1,000\nsum assured \nper year" },
			{ "Convertible \nWhole Life\nAssurance\n(Gram \nSuvidha)\n\n\n\n\n\n\n\n\n\n\n\n",
					"Rs. 60 per \nRs. 1,000\nsum assured \nper year\nif the policy is\ncontinued as\nWhole Life \nAssurance.\n\nRs. 48 per \nRs. 1,000\nsum assured \nper year\nif the policy gets\nconverted to\nEndowment \nAssurance." },
			{ "Anticipated\nEndowment\nAssurance\n(Gram \nSumangal)", "Rs. 45 per \nRs. 1,000\nsum assured \nper year\n" },
			{ "10 Years \nRPLI\n(Gram Priya)\n", "Rs. 45 per \nRs. 1,000\nsum assured \nper year" },
			{ "Children \nPolicy\n(Gram Bal\nJeevan Bima)", "Rs. 48 per \nRs. 1,000\nsum assured \nper year" } };

	/**
	 * Holds a single overview row whose code "RPLI" matches the second row of
	 * postalInsuranceSchemes.
	 */
	public static final String[][] rpliOverview = { { "RPLI", "RPLI Overview" } };

	/**
	 * Uses the same codes and order as insurancePolicyNames except at index 4, which is "GP"
	 * instead of "JLA". Rows align by index with rpliPremiumRates.
	 */
	public static final String[][] rpliPolicyNames = { { "WLA", "Whole Life Assurance (Gram Suraksha)" },
			{ "EA", "Endowment Assurance (Gram Santosh)" }, { "CWLA", "Convertible Whole Life Assurance (Gram Suvidha)" },
			{ "AEA", "Anticipated Endowment Assurance (Gram Sumangal) - Money Back" },
			{ "GP", "10 Years RPLI (Gram Priya) - Money Back" }, { "CP", "Children Policy (Gram Bal Jeevan Bima)" } };

	/**
	 * Holds a single "%" row that is the counterpart of postalLifeBonusRates. The two differ only
	 * in label, so the code alone does not tell which bonus table is meant.
	 */
	public static final String[][] rpliBonusRates = { { "%", "RPLI Bonus Rates" } };
}
