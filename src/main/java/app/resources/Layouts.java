/*
 * Maps layout resource names to int identifiers, in the same two-group form as the drawable table.
 * The names with declaration initializers are compile-time constants that callers copy at compile
 * time. The rest are blank finals that the static block assigns and that callers read from this
 * class at run time. Across both groups every value is distinct, and the two ranges interleave.
 */
package app.resources;

/**
 * Unused-member and can-be-final warnings are turned off for the whole class, as in the drawable
 * table.
 */
@SuppressWarnings({"unused", "CanBeFinal"})
public final class Layouts {
    // The compiler copies these constants into each caller, so changing one takes effect in a
    // caller only when that caller is recompiled. They can also appear as switch case labels.
    public static final int abc_action_bar_up_container = 2131427329, abc_action_mode_bar = 2131427332, abc_activity_chooser_view = 2131427334, abc_activity_chooser_view_list_item = 2131427335, abc_alert_dialog_button_bar_material = 2131427336, abc_alert_dialog_material = 2131427337, abc_alert_dialog_title_material = 2131427338, abc_screen_content_include = 2131427348, abc_select_dialog_material = 2131427354, custom_dialog = 2131427361, notification_action = 2131427407, notification_action_tombstone = 2131427408, notification_template_custom_big = 2131427409, notification_template_icon_group = 2131427410, notification_template_part_chronometer = 2131427411, notification_template_part_time = 2131427412, select_dialog_item_material = 2131427413, select_dialog_multichoice_material = 2131427414, select_dialog_singlechoice_material = 2131427415;
    // Each blank final here needs exactly one assignment in the static block, or the class does
    // not compile.
    public static final int abc_action_bar_title_item, abc_action_menu_item_layout, abc_action_menu_layout, abc_action_mode_close_item_material, abc_cascading_menu_item_layout, abc_dialog_title_material, abc_expanded_menu_layout, abc_list_menu_item_checkbox, abc_list_menu_item_icon, abc_list_menu_item_layout, abc_list_menu_item_radio, abc_popup_menu_header_item_layout, abc_popup_menu_item_layout, abc_screen_simple, abc_screen_simple_overlay_action_mode, abc_screen_toolbar, abc_search_dropdown_item_icons_2line, abc_search_view, abc_tooltip, support_simple_spinner_dropdown_item;

    // assigned here so these are not compile-time constants
    static {
        // Loading these at run time means a change here reaches callers without recompiling them.
        // The values sit in the gaps of the first group, for example 2131427328 lies just below
        // 2131427329 there.
        abc_action_bar_title_item = 2131427328;
        abc_action_menu_item_layout = 2131427330;
        abc_action_menu_layout = 2131427331;
        abc_action_mode_close_item_material = 2131427333;
        abc_cascading_menu_item_layout = 2131427339;
        abc_dialog_title_material = 2131427340;
        abc_expanded_menu_layout = 2131427341;
        abc_list_menu_item_checkbox = 2131427342;
        abc_list_menu_item_icon = 2131427343;
        abc_list_menu_item_layout = 2131427344;
        abc_list_menu_item_radio = 2131427345;
        abc_popup_menu_header_item_layout = 2131427346;
        abc_popup_menu_item_layout = 2131427347;
        abc_screen_simple = 2131427349;
        abc_screen_simple_overlay_action_mode = 2131427350;
        abc_screen_toolbar = 2131427351;
        abc_search_dropdown_item_icons_2line = 2131427352;
        abc_search_view = 2131427353;
        abc_tooltip = 2131427355;
        support_simple_spinner_dropdown_item = 2131427421;
    }

}
