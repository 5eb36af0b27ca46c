/*
 * Supplies Japanese text for the help and context-menu strings, kept by array position in the same
 * 26-slot layout as the other language tables. The constructor hands the static array to the
 * inherited strings field.
 */
package com.borland.sanctuary.lm.sui.help;

public class ResTable_ja
    extends Res.Table
{
    /**
     * Keep every index in place, because callers find an entry by its position, as in the sibling
     * tables.
     */
    static private final String[] theseStrings = new String[] {
        "",  // 0
        "一時製品を無効/有効にする機能を提供します。", // 1
        "",  // 2
        "選択されたスイートまたは製品を削除する機能を提供します。", // 3
        "製品ツリーの任意のノードを選択してヘルプを参照してください。", // 4
        "選択されたスイート製品または製品を有効にする機能を提供します。", // 5
        "オフラインライセンスにおける残りの時間を表示する時間制限ビューをリフレッシュする機能を提供します。", // 6
        "ライセンスのチェックアウト", // 7
        "",  // 8
        "オフラインライセンスをチェックインする機能を提供します。", // 9
        "次のメニューコマンドは右クリックメニューで使用できます:", // 10
        "選択されたスイート製品または製品を無効にする機能を提供します。", // 11
        "", // 12
        "次のメニューコマンドはライセンスのない製品の右クリックメニューで使用できます:", // 13
        "", // 14
        "", // 15
        "", // 16
        "選択された Serial Number を削除する機能を提供します。", // 17
        "未登録 Serial Number を登録する機能を提供します。", // 18
        "オフライン使用のために Belise から同時使用ライセンスをチェックアウトする機能を提供します。", // 19
        "すべての未登録 Serial Number を登録する機能を提供します。", // 20
        "ライセンスのチェックイン", // 21
        "", // 22
        "時間制限をリフレッシュ", // 23
        "", // 24
        "すべての未登録 Serial Number を削除する機能を提供します。", // 25
    };

    public ResTable_ja() {
        strings = theseStrings;
    }

    public static String getId() {
        // Ends in the locale code ja.
        return "package com.borland.sanctuary.lm.sui.help; ja res";
    }

    public static long getCRC32() {
        // Same constant as the other three tables.
        return 1171477788;
    }

    public final static String signature= "";
}
