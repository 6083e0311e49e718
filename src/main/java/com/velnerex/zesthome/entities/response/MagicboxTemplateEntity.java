/*
 * Groups application and style string lists with a list of MbTemplateChooseEntity entries, each
 * carrying its own application and style lists. Nothing keeps the outer and inner lists
 * consistent, and every field is package-private and null until set.
 */
package com.velnerex.zesthome.entities.response;

import java.util.List;

public class MagicboxTemplateEntity {
    List<String> applications;
    List<String> styles;
    List<MbTemplateChooseEntity> templates;

    public List<String> getApplications() {
        return applications;
    }

    public List<String> getStyles() {
        return styles;
    }

    public List<MbTemplateChooseEntity> getTemplates() {
        return templates;
    }

    public void setApplications(List<String> applications) {
        this.applications = applications;
    }

    public void setStyles(List<String> styles) {
        this.styles = styles;
    }

    public void setTemplates(List<MbTemplateChooseEntity> templates) {
        this.templates = templates;
    }
}
