/*
 * Edits the menu returned by Menus.getMenu. contributeViewMenu removes the velocity view action
 * when Settings disables it, and adds one when none exists. The constructor registers the object
 * as a template listener. Each update then reinserts the themes, planning, dashboard and task
 * board actions in a fixed relative order, and rebuilds a report submenu holding the project and
 * category publish actions. Labels and ids are static strings decoded at class initialization,
 * mask first and unmask second. The update path ends with Menus.update.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.Settings;
import com.torlelin.eclipse.plugin.actions.OpenDashboardViewAction;
import com.torlelin.eclipse.plugin.actions.OpenPlanningViewAction;
import com.torlelin.eclipse.plugin.actions.OpenTaskBoardViewAction;
import com.torlelin.eclipse.plugin.actions.OpenThemesViewAction;
import com.torlelin.eclipse.plugin.actions.OpenVelocityViewAction;
import com.torlelin.templates.TemplateEvents;
import com.torlelin.templates.TemplateListener;
import com.torlelin.ui.actions.PublishCategoryReportAction;
import com.torlelin.ui.actions.PublishProjectReportAction;

import java.util.Observable;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchWindow;

public class ProjectMenuContributor implements TemplateListener
{
    /**
     * The mask result is handed straight to unmask, which XORs that same array in place.
     */
    private static String value = unmask(mask(""));
    private static String menuId = unmask(mask(""));
    private static String anchorId = unmask(mask(""));
    private static String menuLabel = unmask(mask(""));

    public ProjectMenuContributor()
    {
        TemplateEvents.addListener(this);
    }

    private IWorkbenchWindow activeWindow()
    {
        // Returns null when no workbench window is active; update's instanceof test then skips all
        // work.
        return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    }

    public void contributeViewMenu()
    {
        MenuManager multiProjectMenu = Menus.getMenu();
        // Without the menu there is nothing to change.
        if(multiProjectMenu == null)
            return;
        // The lookup is done before the settings check, so the same item is either removed or used
        // to tell whether one is already present.
        IContributionItem velocityAction = multiProjectMenu.find(OpenVelocityViewAction.ID);
        if(!Settings.getInstance().isVelocityEnabled())
        {
            // The method returns after removing the item unless TorleLinPlugin.fallThrough is set.
            multiProjectMenu.remove(velocityAction);
            Menus.update();
            if(!TorleLinPlugin.fallThrough)
                return;
        }
        // A new velocity action is inserted after the dashboard action only when the lookup found
        // none.
        if(velocityAction == null)
        {
            OpenVelocityViewAction action = new OpenVelocityViewAction(Menus.getWindow());
            multiProjectMenu.insertAfter(OpenDashboardViewAction.ID, action);
        }
    }

    private void placeThemesAction(WorkbenchWindow workbenchWindow, MenuManager menuManager)
    {
        // Each place method removes the item found by id and inserts a new action, so a repeated
        // update replaces the entry rather than adding a second one.
        // ContributionManager.insertBefore and insertAfter throw IllegalArgumentException when the
        // anchor id is not present.
        IContributionItem themesAction = menuManager.find(OpenThemesViewAction.ID);
        menuManager.remove(themesAction);
        menuManager.insertBefore(OpenPlanningViewAction.ID, new OpenThemesViewAction(workbenchWindow));
    }

    private void placePlanningAction(WorkbenchWindow workbenchWindow, MenuManager menuManager)
    {
        IContributionItem planningAction = menuManager.find(OpenPlanningViewAction.ID);
        menuManager.remove(planningAction);
        menuManager.insertBefore(OpenDashboardViewAction.ID, new OpenPlanningViewAction(workbenchWindow));
    }

    private void placeDashboardAction(WorkbenchWindow workbenchWindow, MenuManager menuManager)
    {
        IContributionItem dashboardAction = menuManager.find(OpenDashboardViewAction.ID);
        menuManager.remove(dashboardAction);
        menuManager.insertAfter(OpenPlanningViewAction.ID, new OpenDashboardViewAction(workbenchWindow));
    }

    private void placeTaskBoardAction(WorkbenchWindow workbenchWindow, MenuManager menuManager)
    {
        IContributionItem taskBoardAction = menuManager.find(OpenTaskBoardViewAction.ID);
        menuManager.remove(taskBoardAction);
        menuManager.insertAfter(OpenDashboardViewAction.ID, new OpenTaskBoardViewAction(workbenchWindow));
    }

    private void addReportMenu(WorkbenchWindow workbenchWindow)
    {
        MenuManager multiProjectMenu = Menus.getMenu();
        if(multiProjectMenu == null)
            return;
        // The old submenu is removed by id before a new one is built, so each update leaves a
        // single report submenu.
        IContributionItem contributionItem = multiProjectMenu.find(menuId);
        multiProjectMenu.remove(contributionItem);
        MenuManager reportMenu = new MenuManager(menuLabel, menuId);
        reportMenu.add(new PublishProjectReportAction());
        reportMenu.add(new PublishCategoryReportAction());
        // The rebuilt submenu is placed directly before the item whose id is anchorId.
        multiProjectMenu.insertBefore(anchorId, reportMenu);
    }

    @Override
    public void update(Observable o, Object arg)
    {
        IWorkbenchWindow window = activeWindow();
        // The place methods take the internal WorkbenchWindow type, so a null window or a window
        // of another type skips the whole update.
        if(window instanceof WorkbenchWindow)
        {
            WorkbenchWindow workbenchWindow = (WorkbenchWindow)window;
            MenuManager multiProjectMenu = Menus.getMenu();
            // The order matters. Themes goes before planning, planning is then moved before
            // dashboard, dashboard is moved after planning, and task board goes after dashboard.
            // The result is themes ahead of planning, followed by planning, dashboard and task
            // board next to each other.
            placeThemesAction(workbenchWindow, multiProjectMenu);
            placePlanningAction(workbenchWindow, multiProjectMenu);
            placeDashboardAction(workbenchWindow, multiProjectMenu);
            placeTaskBoardAction(workbenchWindow, multiProjectMenu);
            addReportMenu(workbenchWindow);
            Menus.update();
        }
    }

    // First pass of the constant decoding: only single-character input is masked here.
    private static char[] mask(String s)
    {
        char[] chars = s.toCharArray();
        int length;
        do
        {
            length = chars.length;
            // An empty array or one of two or more characters is returned unchanged. The loop body
            // runs only once, because length 0 also returns.
            if(length >= 2 || length == 0)
                return chars;
        } while(length == 0);
        // Only the single-character case reaches this XOR.
        chars[0] ^= 0x6c;
        return chars;
    }

    // Second pass of the constant decoding: XOR with a rotating key.
    private static String unmask(char[] chars)
    {
        int i = 0;
        while(i < chars.length)
        {
            int key;
            // The key depends on the position modulo 5. For example, index 0 uses 8, index 6 uses
            // 54 and index 9 uses 108.
            switch(i % 5)
            {
            case 0:
                key = 8;
                break;

            case 1:
                key = 54;
                break;

            case 2:
                key = 38;
                break;

            case 3:
                key = 125;
                break;

            default:
                key = 108;
                break;
            }
            chars[i] ^= key;
            i++;
        }
        return new String(chars).intern();
    }
}
