/*
 * Groups bookkeeping entries into per-category buckets and turns them into one total slice per
 * category for a pie chart. All state lives in public static lists, so every caller shares the
 * same buckets. A refresh is expected to run in this order: clear the buckets, add each entry
 * through the expense or income adder, build the summary, then color the chart dataset. Entries
 * are routed by exact match of their category name against a fixed expense or income name list.
 * They are summed by parsing their money strings, and a category whose total is not positive is
 * left out of the summary. Chart colors are picked from ten resource colors by how many slices the
 * chosen summary holds.
 */
package com.sytatec.bookkeeping.statistics;

import android.content.Context;

import com.github.mikephil.charting.data.PieDataSet;
import com.sytatec.bookkeeping.R;
import com.sytatec.bookkeeping.viewmodel.PieSlice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 账单分类统计工具类
 * 按支出/收入分类统计各分类金额
 */
public class BillCategories {

    /**
     * Fixed list of the 34 expense category names accepted by addExpenseRecord. Its order matches
     * the order of the expense buckets below and the order of the slices from buildExpenseSummary.
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException, while set would replace a name in place. A name added here
     * also needs a case in the adder's switch, a bucket field, a clear call and a summary block;
     * without them, entries with that name are matched but stored nowhere.
     */
    public static List<String> expenseCategoryNames = Arrays.asList("餐饮",
            "购物",
            "日用",
            "交通",
            "蔬菜",
            "水果",
            "饮料",
            "零食",
            "运动",
            "娱乐",
            "通讯",
            "服饰",
            "美容",
            "住房",
            "家庭",
            "社交",
            "旅行",
            "数码",
            "汽车",
            "医疗",
            "书籍",
            "学习",
            "育儿",
            "宠物",
            "礼金",
            "礼物",
            "红包",
            "捐赠",
            "办公",
            "维修",
            "快递",
            "还款",
            "借出",
            "其他");


    /**
     * The 10 income category names accepted by addIncomeRecord. "红包", "礼金" and "其他" also appear in
     * the expense list. Which bucket receives such a name depends only on whether the expense or
     * the income adder is called, so the same text ends up in separate expense and income buckets.
     */
    public static List<String> incomeCategoryNames = Arrays.asList("工资",
            "红包",
            "压岁钱",
            "礼金",
            "经营",
            "理财",
            "借入",
            "收款",
            "生活费",
            "其他");


    /**
     * One bucket per expense category, in the same order as expenseCategoryNames. Each holds every
     * PieSlice added for that category since the last clearExpenseRecords call. Because the lists
     * are static and mutable, entries from an earlier refresh stay until cleared, and
     * buildExpenseSummary would count them again.
     */
    public static List<PieSlice> diningRecords = new ArrayList<>();
    public static List<PieSlice> shoppingRecords = new ArrayList<>();
    public static List<PieSlice> dailyRecords = new ArrayList<>();
    public static List<PieSlice> transportRecords = new ArrayList<>();
    public static List<PieSlice> vegetableRecords = new ArrayList<>();
    public static List<PieSlice> fruitRecords = new ArrayList<>();
    public static List<PieSlice> drinkRecords = new ArrayList<>();
    public static List<PieSlice> snackRecords = new ArrayList<>();
    public static List<PieSlice> sportsRecords = new ArrayList<>();
    public static List<PieSlice> entertainmentRecords = new ArrayList<>();
    public static List<PieSlice> communicationRecords = new ArrayList<>();
    public static List<PieSlice> clothingRecords = new ArrayList<>();
    public static List<PieSlice> beautyRecords = new ArrayList<>();
    public static List<PieSlice> housingRecords = new ArrayList<>();
    public static List<PieSlice> familyRecords = new ArrayList<>();
    public static List<PieSlice> socialRecords = new ArrayList<>();
    public static List<PieSlice> travelRecords = new ArrayList<>();
    public static List<PieSlice> digitalRecords = new ArrayList<>();
    public static List<PieSlice> carRecords = new ArrayList<>();
    public static List<PieSlice> medicalRecords = new ArrayList<>();
    public static List<PieSlice> bookRecords = new ArrayList<>();
    public static List<PieSlice> studyRecords = new ArrayList<>();
    public static List<PieSlice> childcareRecords = new ArrayList<>();
    public static List<PieSlice> petRecords = new ArrayList<>();
    public static List<PieSlice> giftMoneyRecords = new ArrayList<>();
    public static List<PieSlice> giftRecords = new ArrayList<>();
    public static List<PieSlice> redEnvelopeExpenseRecords = new ArrayList<>();
    public static List<PieSlice> donationRecords = new ArrayList<>();
    public static List<PieSlice> officeRecords = new ArrayList<>();
    public static List<PieSlice> repairRecords = new ArrayList<>();
    public static List<PieSlice> expressRecords = new ArrayList<>();
    public static List<PieSlice> repaymentRecords = new ArrayList<>();
    public static List<PieSlice> lendingOutRecords = new ArrayList<>();
    public static List<PieSlice> otherExpenseRecords = new ArrayList<>();

    /**
     * Income buckets, one per name in incomeCategoryNames and in the same order. They are emptied
     * only by clearIncomeRecords and read by buildIncomeSummary.
     */
    public static List<PieSlice> salaryRecords = new ArrayList<>();
    public static List<PieSlice> redEnvelopeIncomeRecords = new ArrayList<>();
    public static List<PieSlice> newYearMoneyRecords = new ArrayList<>();
    public static List<PieSlice> giftIncomeRecords = new ArrayList<>();
    public static List<PieSlice> businessRecords = new ArrayList<>();
    public static List<PieSlice> financialRecords = new ArrayList<>();
    public static List<PieSlice> borrowingInRecords = new ArrayList<>();
    public static List<PieSlice> collectionRecords = new ArrayList<>();
    public static List<PieSlice> livingExpenseRecords = new ArrayList<>();
    public static List<PieSlice> otherIncomeRecords = new ArrayList<>();

    /**
     * 添加支出记录到对应分类
     */
    public static void addExpenseRecord(String remark, String categoryName, String moneyString) {
        // Walks every expense name and compares it with categoryName. Since the names in the list
        // are distinct, at most one bucket receives the entry per call. A name not in the list
        // adds nothing and raises no error, and neither does a null categoryName, because
        // equals(null) is false. Such entries silently disappear from the statistics.
        for (String category : expenseCategoryNames) {
            // The comparison is exact String.equals, so a leading or trailing space, or any other
            // difference in categoryName, makes it miss every name. Callers must pass the name
            // exactly as listed.
            if (category.equals(categoryName)) {
                // The switch key is the list element, which equals categoryName at this point, so
                // each case string must be spelled exactly as in expenseCategoryNames. A listed
                // name without a matching case falls through the switch and is dropped. The money
                // string is stored as given and only parsed later by sumAmounts, so a malformed
                // amount fails when the summary is built, not here.
                switch (category) {
                    case "餐饮":
                        // A new PieSlice is created per call, so a bucket keeps one element per
                        // recorded bill even when the remark, category and amount repeat.
                        // Duplicate entries are therefore counted twice in the total.
                        diningRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "购物":
                        shoppingRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "日用":
                        dailyRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "交通":
                        transportRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "蔬菜":
                        vegetableRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "水果":
                        fruitRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "饮料":
                        drinkRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "零食":
                        snackRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "运动":
                        sportsRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "娱乐":
                        entertainmentRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "通讯":
                        communicationRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "服饰":
                        clothingRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "美容":
                        beautyRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "住房":
                        housingRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "家庭":
                        familyRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "社交":
                        socialRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "旅行":
                        travelRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "数码":
                        digitalRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "汽车":
                        carRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "医疗":
                        medicalRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "书籍":
                        bookRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "学习":
                        studyRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "育儿":
                        childcareRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "宠物":
                        petRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    // Expense "礼金" is stored in giftMoneyRecords, while the income adder sends the
                    // same name to giftIncomeRecords.
                    case "礼金":
                        giftMoneyRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "礼物":
                        giftRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    // Expense "红包" lands in redEnvelopeExpenseRecords; the same text passed to
                    // addIncomeRecord goes to redEnvelopeIncomeRecords instead.
                    case "红包":
                        redEnvelopeExpenseRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "捐赠":
                        donationRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "办公":
                        officeRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "维修":
                        repairRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "快递":
                        expressRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "还款":
                        repaymentRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "借出":
                        lendingOutRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    // "其他" is the last expense name and fills otherExpenseRecords, which is kept
                    // apart from otherIncomeRecords.
                    case "其他":
                        otherExpenseRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                }
            }
        }
    }

    /**
     * 添加收入记录到对应分类
     */
    public static void addIncomeRecord(String remark, String categoryName, String moneyString) {
        // Uses the same routing as addExpenseRecord, but over the income names: exact match, at
        // most one bucket per call, and unknown or null names are ignored without error.
        for (String category : incomeCategoryNames) {
            if (category.equals(categoryName)) {
                switch (category) {
                    case "工资":
                        salaryRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "红包":
                        redEnvelopeIncomeRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "压岁钱":
                        newYearMoneyRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    // Income "礼金" goes to giftIncomeRecords, distinct from the expense bucket
                    // giftMoneyRecords that shares the name.
                    case "礼金":
                        giftIncomeRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "经营":
                        businessRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "理财":
                        financialRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "借入":
                        borrowingInRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "收款":
                        collectionRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    case "生活费":
                        livingExpenseRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                    // Income "其他" lands in otherIncomeRecords, separate from the expense bucket of
                    // the same name.
                    case "其他":
                        otherIncomeRecords.add(new PieSlice(remark, categoryName, moneyString));
                        break;
                }
            }
        }
    }

    /**
     * 清空所有支出分类记录
     */
    public static void clearExpenseRecords() {
        // Empties every expense bucket and leaves the income buckets untouched. This must run
        // before entries for a new statistic are added; otherwise the new totals include the
        // previous ones.
        diningRecords.clear();
        shoppingRecords.clear();
        dailyRecords.clear();
        transportRecords.clear();
        vegetableRecords.clear();
        fruitRecords.clear();
        drinkRecords.clear();
        snackRecords.clear();
        sportsRecords.clear();
        entertainmentRecords.clear();
        communicationRecords.clear();
        clothingRecords.clear();
        beautyRecords.clear();
        housingRecords.clear();
        familyRecords.clear();
        socialRecords.clear();
        travelRecords.clear();
        digitalRecords.clear();
        carRecords.clear();
        medicalRecords.clear();
        bookRecords.clear();
        studyRecords.clear();
        childcareRecords.clear();
        petRecords.clear();
        giftMoneyRecords.clear();
        giftRecords.clear();
        redEnvelopeExpenseRecords.clear();
        donationRecords.clear();
        officeRecords.clear();
        repairRecords.clear();
        expressRecords.clear();
        repaymentRecords.clear();
        lendingOutRecords.clear();
        // After this last call, all 34 expense buckets are empty, and buildExpenseSummary returns
        // an empty list until new expense entries are added.
        otherExpenseRecords.clear();
    }

    /**
     * 清空所有收入分类记录
     */
    public static void clearIncomeRecords() {
        // Empties only the income buckets, so a full refresh of both charts needs this call and
        // clearExpenseRecords.
        salaryRecords.clear();
        redEnvelopeIncomeRecords.clear();
        newYearMoneyRecords.clear();
        giftIncomeRecords.clear();
        businessRecords.clear();
        financialRecords.clear();
        borrowingInRecords.clear();
        collectionRecords.clear();
        livingExpenseRecords.clear();
        // After this, buildIncomeSummary returns an empty list until new income entries are added.
        otherIncomeRecords.clear();
    }

    /**
     * 计算分类记录列表的总金额
     */
    public static double sumAmounts(List<PieSlice> recordList) {
        // Starts at 0, which is also the value returned for an empty list. The summary builders
        // rely on that value to skip empty buckets.
        double sum = 0;
        // recordList must not be null, because size() on null throws NullPointerException.
        if (recordList.size() > 0) {
            List<Double> doubleList = new ArrayList<>();
            for (PieSlice pieSlice : recordList) {
                // Each slice's money string is parsed with Double.parseDouble. A non-numeric
                // string throws NumberFormatException and a null one throws NullPointerException,
                // and either aborts the whole summary. parseDouble accepts leading and trailing
                // whitespace, and a value like "12.50" parses to 12.5.
                doubleList.add(Double.parseDouble(pieSlice.getMoney()));
            }
            if (doubleList.size() > 0) {
                for (int i = 0; i < doubleList.size(); i++) {
                    // Each parsed value is combined with the running total through MoneyMath.add2
                    // rather than plain addition. For a bucket holding "12.5" and "7.5", the loop
                    // first calls add2(12.5, 0) and then add2(7.5, that result). Negative amounts
                    // are summed as given, so a bucket can total zero or less.
                    sum = MoneyMath.add2(doubleList.get(i), sum);
                }
            }
        }
        // Every entry is parsed before any addition starts, so one bad entry anywhere in the list
        // prevents any total from being returned.
        return sum;
    }

    /**
     * 构建支出分类统计数据列表（用于饼图）
     */
    public static List<PieSlice> buildExpenseSummary() {
        // Builds a new list on each call, so callers can keep or change the result without
        // touching the buckets.
        List<PieSlice> expenseList = new ArrayList<>();

        // Each block below sums one bucket, in the same order as expenseCategoryNames. That order
        // becomes the slice order, and therefore the order in which applyPieColors assigns colors.
        double money1 = sumAmounts(diningRecords);
        // Only a positive total yields a slice. Empty buckets total 0, and buckets whose entries
        // net to zero or less are left out of the chart.
        if (money1 > 0) {
            // get(0) cannot fail here, because a positive total needs at least one entry. The
            // first entry added supplies the remark and category name of the total slice, so the
            // slice shows that entry's remark.
            PieSlice pieSlice = diningRecords.get(0);
            // The total becomes text by concatenating a double with an empty string, so a total of
            // 20 is stored as "20.0". This string is the slice's money value for the chart.
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money1 + ""));
        }

        // The shopping block repeats the same sum, check and first-entry pattern; from block to
        // block only the bucket and the local variable change.
        double money2 = sumAmounts(shoppingRecords);
        if (money2 > 0) {
            PieSlice pieSlice = shoppingRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money2 + ""));
        }

        double money3 = sumAmounts(dailyRecords);
        if (money3 > 0) {
            PieSlice pieSlice = dailyRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money3 + ""));
        }

        double money4 = sumAmounts(transportRecords);
        if (money4 > 0) {
            PieSlice pieSlice = transportRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money4 + ""));
        }

        double money5 = sumAmounts(vegetableRecords);
        if (money5 > 0) {
            PieSlice pieSlice = vegetableRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money5 + ""));
        }

        double money6 = sumAmounts(fruitRecords);
        if (money6 > 0) {
            PieSlice pieSlice = fruitRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money6 + ""));
        }

        double money7 = sumAmounts(drinkRecords);
        if (money7 > 0) {
            PieSlice pieSlice = drinkRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money7 + ""));
        }

        double money8 = sumAmounts(snackRecords);
        if (money8 > 0) {
            PieSlice pieSlice = snackRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money8 + ""));
        }

        double money9 = sumAmounts(sportsRecords);
        if (money9 > 0) {
            PieSlice pieSlice = sportsRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money9 + ""));
        }

        double money10 = sumAmounts(entertainmentRecords);
        if (money10 > 0) {
            PieSlice pieSlice = entertainmentRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money10 + ""));
        }

        double money11 = sumAmounts(communicationRecords);
        if (money11 > 0) {
            PieSlice pieSlice = communicationRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money11 + ""));
        }

        double money12 = sumAmounts(clothingRecords);
        if (money12 > 0) {
            PieSlice pieSlice = clothingRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money12 + ""));
        }

        double money13 = sumAmounts(beautyRecords);
        if (money13 > 0) {
            PieSlice pieSlice = beautyRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money13 + ""));
        }

        double money14 = sumAmounts(housingRecords);
        if (money14 > 0) {
            PieSlice pieSlice = housingRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money14 + ""));
        }

        double money15 = sumAmounts(familyRecords);
        if (money15 > 0) {
            PieSlice pieSlice = familyRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money15 + ""));
        }

        double money16 = sumAmounts(socialRecords);
        if (money16 > 0) {
            PieSlice pieSlice = socialRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money16 + ""));
        }

        double money17 = sumAmounts(travelRecords);
        if (money17 > 0) {
            PieSlice pieSlice = travelRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money17 + ""));
        }

        double money18 = sumAmounts(digitalRecords);
        if (money18 > 0) {
            PieSlice pieSlice = digitalRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money18 + ""));
        }

        double money19 = sumAmounts(carRecords);
        if (money19 > 0) {
            PieSlice pieSlice = carRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money19 + ""));
        }

        double money20 = sumAmounts(medicalRecords);
        if (money20 > 0) {
            PieSlice pieSlice = medicalRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money20 + ""));
        }

        double money21 = sumAmounts(bookRecords);
        if (money21 > 0) {
            PieSlice pieSlice = bookRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money21 + ""));
        }

        double money22 = sumAmounts(studyRecords);
        if (money22 > 0) {
            PieSlice pieSlice = studyRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money22 + ""));
        }

        double money23 = sumAmounts(childcareRecords);
        if (money23 > 0) {
            PieSlice pieSlice = childcareRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money23 + ""));
        }

        double money24 = sumAmounts(petRecords);
        if (money24 > 0) {
            PieSlice pieSlice = petRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money24 + ""));
        }

        double money25 = sumAmounts(giftMoneyRecords);
        if (money25 > 0) {
            PieSlice pieSlice = giftMoneyRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money25 + ""));
        }

        double money26 = sumAmounts(giftRecords);
        if (money26 > 0) {
            PieSlice pieSlice = giftRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money26 + ""));
        }

        // Red-envelope spending is summarized here, separately from red-envelope income, which
        // buildIncomeSummary handles.
        double money27 = sumAmounts(redEnvelopeExpenseRecords);
        if (money27 > 0) {
            PieSlice pieSlice = redEnvelopeExpenseRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money27 + ""));
        }

        double money28 = sumAmounts(donationRecords);
        if (money28 > 0) {
            PieSlice pieSlice = donationRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money28 + ""));
        }

        double money29 = sumAmounts(officeRecords);
        if (money29 > 0) {
            PieSlice pieSlice = officeRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money29 + ""));
        }

        double money30 = sumAmounts(repairRecords);
        if (money30 > 0) {
            PieSlice pieSlice = repairRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money30 + ""));
        }

        double money31 = sumAmounts(expressRecords);
        if (money31 > 0) {
            PieSlice pieSlice = expressRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money31 + ""));
        }

        double money32 = sumAmounts(repaymentRecords);
        if (money32 > 0) {
            PieSlice pieSlice = repaymentRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money32 + ""));
        }

        double money33 = sumAmounts(lendingOutRecords);
        if (money33 > 0) {
            PieSlice pieSlice = lendingOutRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money33 + ""));
        }

        // This is the last expense block. If all 34 buckets are positive, the summary holds 34
        // slices, more than the ten chart colors.
        double money34 = sumAmounts(otherExpenseRecords);
        if (money34 > 0) {
            PieSlice pieSlice = otherExpenseRecords.get(0);
            expenseList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), money34 + ""));
        }

        // The list holds from 0 to 34 slices; an empty list means no expense bucket had a positive
        // total.
        return expenseList;
    }

    /**
     * 构建收入分类统计数据列表（用于饼图）
     */
    public static List<PieSlice> buildIncomeSummary() {
        // Follows the same pattern as buildExpenseSummary over the ten income buckets, in
        // incomeCategoryNames order, so the result holds at most 10 slices.
        List<PieSlice> incomeList = new ArrayList<>();
        // Salary is summed first, so when its total is positive it becomes the first slice and is
        // drawn in pie_color1.
        double income1 = sumAmounts(salaryRecords);
        if (income1 > 0) {
            PieSlice pieSlice = salaryRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income1 + ""));
        }

        double income2 = sumAmounts(redEnvelopeIncomeRecords);
        if (income2 > 0) {
            PieSlice pieSlice = redEnvelopeIncomeRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income2 + ""));
        }

        double income3 = sumAmounts(newYearMoneyRecords);
        if (income3 > 0) {
            PieSlice pieSlice = newYearMoneyRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income3 + ""));
        }

        double income4 = sumAmounts(giftIncomeRecords);
        if (income4 > 0) {
            PieSlice pieSlice = giftIncomeRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income4 + ""));
        }

        double income5 = sumAmounts(businessRecords);
        if (income5 > 0) {
            PieSlice pieSlice = businessRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income5 + ""));
        }

        double income6 = sumAmounts(financialRecords);
        if (income6 > 0) {
            PieSlice pieSlice = financialRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income6 + ""));
        }

        // Borrowed money is counted as income here, while lent money (借出) is an expense bucket, so
        // the two never offset each other in either chart.
        double income7 = sumAmounts(borrowingInRecords);
        if (income7 > 0) {
            PieSlice pieSlice = borrowingInRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income7 + ""));
        }

        double income8 = sumAmounts(collectionRecords);
        if (income8 > 0) {
            PieSlice pieSlice = collectionRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income8 + ""));
        }

        double income9 = sumAmounts(livingExpenseRecords);
        if (income9 > 0) {
            PieSlice pieSlice = livingExpenseRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income9 + ""));
        }

        // The "其他" income bucket is summed last, so its slice, when present, takes the last color
        // in use.
        double income10 = sumAmounts(otherIncomeRecords);
        if (income10 > 0) {
            PieSlice pieSlice = otherIncomeRecords.get(0);
            incomeList.add(new PieSlice(pieSlice.getRemark(), pieSlice.getCategoryName(), income10 + ""));
        }

        // The list holds from 0 to 10 slices, so the income branch of applyPieColors never needs
        // more than ten colors for it.
        return incomeList;
    }

    /**
     * 根据状态（1=支出，其他=收入）设置饼图颜色
     * @param type 记录类型："1"表示支出，其他表示收入
     * @param pieDataSet 饼图数据
     * @param expenseSlices 支出数据
     * @param incomeSlices 收入数据
     */
    public static void applyPieColors(Context context, String type, PieDataSet pieDataSet, List<PieSlice> expenseSlices, List<PieSlice> incomeSlices) {
        //支出
        if ("1".equals(type)) {
            //统计有效支出分类数量
            int categoryCount = expenseSlices.size();
            // Only the size of the chosen slice list matters, not its contents, and the list for
            // the other type is ignored. For counts 1 to 10, the dataset receives exactly as many
            // colors as there are slices, taken in order from pie_color1 upward. A count of 0
            // matches no case and leaves the dataset's existing colors unchanged. Type "1" selects
            // expenses; any other value, including null, selects income.
            switch (categoryCount) {
                // A single slice is drawn in pie_color1 alone.
                case 1:
                    // Resources.getColor turns the color resource id into a packed color int
                    // through the Context's resources, so the Context must be non-null and able to
                    // resolve these ids.
                    pieDataSet.setColors(context.getResources().getColor(R.color.pie_color1));
                    break;
                case 2:
                    pieDataSet.setColors(context.getResources().getColor(R.color.pie_color1), context.getResources().getColor(R.color.pie_color2));
                    break;
                case 3:
                    // Three slices get the first three colors, matched to the slices in summary
                    // order: the first summarized category gets pie_color1.
                    pieDataSet.setColors(context.getResources().getColor(R.color.pie_color1), context.getResources().getColor(R.color.pie_color2), context.getResources().getColor(R.color.pie_color3));
                    break;
                case 4:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4));
                    break;
                case 5:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5));
                    break;
                case 6:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6));
                    break;
                case 7:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7));
                    break;
                case 8:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7),
                            context.getResources().getColor(R.color.pie_color8));
                    break;
                case 9:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7),
                            context.getResources().getColor(R.color.pie_color8),
                            context.getResources().getColor(R.color.pie_color9));
                    break;
                // Ten slices use all ten colors, once each.
                case 10:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7),
                            context.getResources().getColor(R.color.pie_color8),
                            context.getResources().getColor(R.color.pie_color9),
                            context.getResources().getColor(R.color.pie_color10));
                    // Counts 1 to 10 leave the switch here, and the check below is false for them,
                    // so their colors stay as set.
                    break;
            }

            // 分类数量超过10时，使用前10种颜色
            if (categoryCount > 10) {
                // For 11 to 34 expense slices, no switch case ran, so this is the only color
                // assignment. It sets the same ten colors. PieDataSet cycles through its color
                // list by index, so the 11th slice gets pie_color1 again, and some slices share a
                // color with another slice.
                pieDataSet.setColors(
                        context.getResources().getColor(R.color.pie_color1),
                        context.getResources().getColor(R.color.pie_color2),
                        context.getResources().getColor(R.color.pie_color3),
                        context.getResources().getColor(R.color.pie_color4),
                        context.getResources().getColor(R.color.pie_color5),
                        context.getResources().getColor(R.color.pie_color6),
                        context.getResources().getColor(R.color.pie_color7),
                        context.getResources().getColor(R.color.pie_color8),
                        context.getResources().getColor(R.color.pie_color9),
                        context.getResources().getColor(R.color.pie_color10));
            }
        } else {
            //统计有效收入分类数量
            int categoryCount = incomeSlices.size();
            // The income branch has cases only up to 10, matching the at most ten slices
            // buildIncomeSummary can return. A longer list from elsewhere would match no case and
            // keep the dataset's previous colors.
            switch (categoryCount) {
                // One income slice is drawn in pie_color1.
                case 1:
                    pieDataSet.setColors(context.getResources().getColor(R.color.pie_color1));
                    break;
                case 2:
                    // Two income slices get pie_color1 and pie_color2, in summary order.
                    pieDataSet.setColors(context.getResources().getColor(R.color.pie_color1), context.getResources().getColor(R.color.pie_color2));
                    break;
                case 3:
                    pieDataSet.setColors(context.getResources().getColor(R.color.pie_color1), context.getResources().getColor(R.color.pie_color2), context.getResources().getColor(R.color.pie_color3));
                    break;
                case 4:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4));
                    break;
                case 5:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5));
                    break;
                case 6:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6));
                    break;
                case 7:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7));
                    break;
                case 8:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7),
                            context.getResources().getColor(R.color.pie_color8));
                    break;
                case 9:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7),
                            context.getResources().getColor(R.color.pie_color8),
                            context.getResources().getColor(R.color.pie_color9));
                    break;
                // Ten income slices means every income category had a positive total, and each
                // slice gets its own color.
                case 10:
                    pieDataSet.setColors(
                            context.getResources().getColor(R.color.pie_color1),
                            context.getResources().getColor(R.color.pie_color2),
                            context.getResources().getColor(R.color.pie_color3),
                            context.getResources().getColor(R.color.pie_color4),
                            context.getResources().getColor(R.color.pie_color5),
                            context.getResources().getColor(R.color.pie_color6),
                            context.getResources().getColor(R.color.pie_color7),
                            context.getResources().getColor(R.color.pie_color8),
                            context.getResources().getColor(R.color.pie_color9),
                            context.getResources().getColor(R.color.pie_color10));
                    // An income count of 0, like an expense count of 0, sets no colors at all.
                    break;
            }
        }
    }
}
