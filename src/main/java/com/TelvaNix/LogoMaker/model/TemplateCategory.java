package com.TelvaNix.LogoMaker.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The category keeps the list it is given, not a copy, so later changes to that list show up here.
 */
public class TemplateCategory implements Serializable {
    public int width;
    public int height;
    public String title;
    public ArrayList<LogoTemplate> templates;

    public TemplateCategory(int width, int height, String title, ArrayList<LogoTemplate> templates) {
        this.width = width;
        this.height = height;
        this.title = title;
        this.templates = templates;
    }
}
