package app.notify;

import data.DirEntity;

/** A measured folder, as the scan database keeps it; type -1 marks a folder that is empty or missing. */
public class ResidueInfo extends DirEntity {

    public ResidueInfo(String path, int type) {
        this.path = path;
        this.type = type;
    }
}
