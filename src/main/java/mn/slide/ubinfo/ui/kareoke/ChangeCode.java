/*
 * Empty event type; posting it through EventBus makes KareokeFragment rebuild its three codes.
 */
package mn.slide.ubinfo.ui.kareoke;

public class ChangeCode {
}
