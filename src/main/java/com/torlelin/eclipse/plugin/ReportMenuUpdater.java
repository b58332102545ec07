/*
 * Rearranges the actions in a submenu found in Menus.getMenu by menuId. showDefaultActions and
 * showAlternateActions remove the default and alternate actions by id, then insert the chosen one
 * after the head action. The constructor registers the object as a template listener. Its update
 * removes both of those actions, moves the group action after the head action, moves the head
 * action before the group action, and refreshes the submenu and Menus.
 */
package com.torlelin.eclipse.plugin;

import com.torlelin.templates.TemplateEvents;
import com.torlelin.templates.TemplateListener;
import com.torlelin.ui.actions.Actions;

import java.util.Observable;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.internal.ActionSetContributionItem;

public class ReportMenuUpdater implements TemplateListener
{
    private static String menuId = decrypt("");

    public ReportMenuUpdater()
    {
        TemplateEvents.addListener(this);
    }

    private MenuManager menuManager()
    {
        // The found item is cast to ActionSetContributionItem and its inner item to MenuManager.
        // If find returns null, getInnerItem throws NullPointerException.
        ActionSetContributionItem actionSetContributionItem = (ActionSetContributionItem)Menus.getMenu().find(menuId);
        return (MenuManager)actionSetContributionItem.getInnerItem();
    }

    private void removeActions()
    {
        // menuManager performs a fresh lookup on every call, so each step works on the submenu as
        // it is at that moment.
        menuManager().remove(Actions.defaultAction.getId());
        menuManager().remove(Actions.alternateAction.getId());
    }

    public void showDefaultActions()
    {
        removeActions();
        menuManager().insertAfter(Actions.headAction.getId(), Actions.defaultAction);
    }

    public void showAlternateActions()
    {
        removeActions();
        menuManager().insertAfter(Actions.headAction.getId(), Actions.alternateAction);
    }

    private void reorderActions()
    {
        // This runs after showGroupActions has put group after head. Removing head and reinserting
        // it before group leaves head directly ahead of group.
        menuManager().remove(Actions.headAction.getId());
        menuManager().insertBefore(Actions.groupAction.getId(), Actions.headAction);
    }

    private void showGroupActions()
    {
        removeActions();
        menuManager().remove(Actions.groupAction.getId());
        menuManager().insertAfter(Actions.headAction.getId(), Actions.groupAction);
    }

    @Override
    public void update(Observable observable, Object obj)
    {
        showGroupActions();
        reorderActions();
        // updateAll(true) forces the submenu's items to update before Menus.update is called.
        menuManager().updateAll(true);
        Menus.update();
    }

    // Decodes an XOR-masked constant.
    private static String decrypt(String s)
    {
        char[] chars = s.toCharArray();
        int i = 0;
        while(i < chars.length)
        {
            int key;
            // The key repeats every five characters, so indexes 0 and 5 share key 59. Applying the
            // same XOR again restores the input.
            switch(i % 5)
            {
            case 0:
                key = 59;
                break;

            case 1:
                key = 119;
                break;

            case 2:
                key = 94;
                break;

            case 3:
                key = 95;
                break;

            default:
                key = 41;
                break;
            }
            chars[i] ^= key;
            i++;
        }
        return new String(chars).intern();
    }
}
