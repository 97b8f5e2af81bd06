package app.cleaner.tool.phone.main.feature.clean.residue.scan;

/** One entry of a clean's progress. */
public class CleanData {
}
